/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Calls a(actor) with the actor that changed, for each change event.
 */
public abstract class ChangeListener implements EventListener {
	public static final class ChangeEvent extends Event {
	}

	@Override
	public boolean handle(Event event) {
		if (event instanceof ChangeEvent) {
			a(event.e());
		}
		return false;
	}

	/** Changed. */
	public abstract void a(Actor actor);
}
