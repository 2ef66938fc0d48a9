/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

/**
 * A node of the scene with a place and size relative to its parent, listeners and a touchable
 * state.
 */
public class Actor {
	Group parent;
	float x, y, width, height;
	private Touchable touchable = Touchable.enabled;
	private final ArrayList<EventListener> listeners = new ArrayList<EventListener>();

	/** Sets the position. */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Sets the size. */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Sets the width. */
	public void d(float width) {
		this.width = width;
	}

	/** Sets the height. */
	public void e(float height) {
		this.height = height;
	}

	/** The x. */
	public float i() {
		return x;
	}

	/** The y. */
	public float j() {
		return y;
	}

	/** The width. */
	public float k() {
		return width;
	}

	/** The height. */
	public float l() {
		return height;
	}

	/** The parent, or null. */
	public Group f() {
		return parent;
	}

	/** Adds a listener. */
	public void a(EventListener listener) {
		listeners.add(listener);
	}

	public void setTouchable(Touchable touchable) {
		this.touchable = touchable;
	}

	/** Removes the actor from its parent. */
	public void remove() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	/** Fires the event at this actor; it bubbles up through the parents. */
	public boolean fire(Event event) {
		event.target = this;
		boolean handled = false;
		for (Actor actor = this; actor != null; actor = actor.parent) {
			event.listenerActor = actor;
			for (EventListener listener : new ArrayList<EventListener>(actor.listeners)) {
				handled |= listener.handle(event);
			}
		}
		return handled;
	}

	/** The deepest touchable actor at the point, in this actor's coordinates. */
	protected Actor hit(float x, float y) {
		boolean inside = x >= 0 && x < width && y >= 0 && y < height;
		return touchable == Touchable.enabled && inside ? this : null;
	}

	boolean isTouchable() {
		return touchable == Touchable.enabled;
	}

	/** Lays out this actor before it is hit or drawn. */
	protected void validate() {
	}
}
