/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.math;

public final class Rectangle {
	public float x, y, width, height;

	public Rectangle set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	/** Whether the point lies inside, edges included. */
	public boolean contains(float x, float y) {
		return this.x <= x && x <= this.x + width && this.y <= y && y <= this.y + height;
	}
}
