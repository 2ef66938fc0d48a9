/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

/**
 * An actor holding children, drawn and hit in the order they were added (the last on top).
 */
public class Group extends Actor {
	final ArrayList<Actor> children = new ArrayList<Actor>();

	/** Adds a child. */
	public void c(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	/** Removes every child. */
	public void d() {
		for (Actor child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** Sets whether children are transformed; the stand-in never rotates or scales them. */
	public void e(boolean transform) {
	}

	@Override
	protected Actor hit(float x, float y) {
		if (!isTouchable()) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) {
				return hit;
			}
		}
		return super.hit(x, y);
	}

	@Override
	protected void validate() {
		for (Actor child : children) {
			child.validate();
		}
	}
}
