/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Calls clicked when a touch that went down on the actor comes up over it.
 */
public class ClickListener extends InputListener {
	private boolean pressed;

	@Override
	public boolean touchDown(InputEvent event, float x, float y) {
		pressed = true;
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y) {
		boolean over = x >= 0 && x < event.f().k() && y >= 0 && y < event.f().l();
		if (pressed && over) {
			pressed = false;
			clicked(event, x, y);
		}
		pressed = false;
	}

	public void clicked(InputEvent event, float x, float y) {
	}
}
