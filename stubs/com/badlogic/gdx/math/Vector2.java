/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.math;

public final class Vector2 {
	public float x, y;

	/** Sets the components. */
	public Vector2 a(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	/** Subtracts the vector. */
	public Vector2 b(Vector2 v) {
		x -= v.x;
		y -= v.y;
		return this;
	}

	/** Moves towards the target by alpha (0 stays, 1 arrives). */
	public Vector2 a(Vector2 target, float alpha) {
		x += (target.x - x) * alpha;
		y += (target.y - y) * alpha;
		return this;
	}
}
