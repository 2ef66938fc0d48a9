/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics;

/**
 * GL calls do nothing: there is no renderer.
 */
public class GL20 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
