/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

/**
 * An event fired at a target actor, which bubbles up through its parents.
 */
public class Event {
	Actor target, listenerActor;

	/** The actor the event was fired at. */
	public Actor e() {
		return target;
	}

	/** The actor whose listener is handling the event. */
	public Actor f() {
		return listenerActor;
	}
}
