/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

/**
 * The view's size in pixels and the time the last frame took.
 */
public final class Graphics {
	public int width, height;
	public float delta;

	public int e() {
		return width;
	}

	public int f() {
		return height;
	}
}
