/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.math;

public final class Vector3 {
	public float x, y, z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		a(x, y, z);
	}

	/** Sets the components. */
	public Vector3 a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** Sets the components from the vector. */
	public Vector3 a(Vector3 v) {
		return a(v.x, v.y, v.z);
	}

	/** Adds the vector. */
	public Vector3 b(Vector3 v) {
		return a(x + v.x, y + v.y, z + v.z);
	}
}
