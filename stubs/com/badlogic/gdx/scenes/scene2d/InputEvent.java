/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

/**
 * A touch or key event, with the touch in stage coordinates.
 */
public final class InputEvent extends Event {
	enum Type {
		touchDown, touchUp, keyDown
	}

	final Type type;
	final float stageX, stageY;
	final int keyCode;

	InputEvent(Type type, float stageX, float stageY, int keyCode) {
		this.type = type;
		this.stageX = stageX;
		this.stageY = stageY;
		this.keyCode = keyCode;
	}
}
