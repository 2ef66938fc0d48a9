/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

/**
 * Hands input events on as touchDown, touchUp (in the listener actor's coordinates) and keyDown.
 */
public class InputListener implements EventListener {
	@Override
	public boolean handle(Event event) {
		if (!(event instanceof InputEvent)) {
			return false;
		}
		InputEvent input = (InputEvent) event;
		if (input.type == InputEvent.Type.keyDown) {
			return c(input.keyCode);
		}
		float x = input.stageX, y = input.stageY;
		for (Actor actor = event.listenerActor; actor != null; actor = actor.parent) {
			x -= actor.x;
			y -= actor.y;
		}
		if (input.type == InputEvent.Type.touchDown) {
			return touchDown(input, x, y);
		}
		touchUp(input, x, y);
		return true;
	}

	/** Key down. */
	public boolean c(int keycode) {
		return false;
	}

	public boolean touchDown(InputEvent event, float x, float y) {
		return false;
	}

	public void touchUp(InputEvent event, float x, float y) {
	}
}
