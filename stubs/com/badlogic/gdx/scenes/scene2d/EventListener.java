/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
	/** Returns whether the event was handled. */
	boolean handle(Event event);
}
