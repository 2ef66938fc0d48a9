/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * Holds the actors in a viewport (800x480 until set) stretched over the screen, and hands
 * touches to the actor hit and keys to the root's listeners.
 */
public final class Stage implements InputProcessor {
	private final Group root = new Group();
	private final Actor[] touched = new Actor[20];
	private float width = 800, height = 480;

	public Stage(byte unused) {
	}

	/** Adds an actor. */
	public void a(Actor actor) {
		root.c(actor);
	}

	/** Adds a listener to the root. */
	public void a(EventListener listener) {
		root.a(listener);
	}

	/** The viewport width. */
	public float e() {
		return width;
	}

	/** The viewport height. */
	public float f() {
		return height;
	}

	/** Sets the viewport size. */
	public void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Acts; nothing moves by itself in the stand-in. */
	public void a(float delta) {
	}

	/** Draws, which here only lays the actors out. */
	public void a() {
		root.validate();
	}

	@Override
	public boolean a(int keycode) {
		return root.fire(new InputEvent(InputEvent.Type.keyDown, 0, 0, keycode));
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		root.validate();
		Actor target = root.hit(stageX(x), stageY(y));
		if (target == null) {
			return false;
		}
		touched[pointer] = target;
		target.fire(new InputEvent(InputEvent.Type.touchDown, stageX(x), stageY(y), 0));
		return true;
	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		Actor target = touched[pointer];
		touched[pointer] = null;
		if (target == null) {
			return false;
		}
		target.fire(new InputEvent(InputEvent.Type.touchUp, stageX(x), stageY(y), 0));
		return true;
	}

	/** A screen x in pixels as a stage x. */
	private float stageX(int x) {
		return x * width / Gdx.b.e();
	}

	/** A screen y in pixels (down) as a stage y (up). */
	private float stageY(int y) {
		return (Gdx.b.f() - y) * height / Gdx.b.f();
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
}
