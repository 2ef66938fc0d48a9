/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

/**
 * An application listener that shows one screen at a time and renders it each frame.
 */
public abstract class Game implements ApplicationListener {
	private Screen current;

	/** Hides the old screen, shows the new one and sizes it to the current view size. */
	public void setScreen(Screen screen) {
		if (current != null) {
			current.b();
		}
		current = screen;
		if (screen != null) {
			screen.a();
			screen.resize(Gdx.b.e(), Gdx.b.f());
		}
	}

	@Override
	public void resize(int width, int height) {
		if (current != null) {
			current.resize(width, height);
		}
	}

	@Override
	public void render() {
		if (current != null) {
			current.render(Gdx.b.delta);
		}
	}
}
