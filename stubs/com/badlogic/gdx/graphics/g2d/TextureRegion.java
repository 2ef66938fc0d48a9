/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics.g2d;

/**
 * A rectangle of an atlas page.
 */
public class TextureRegion {
	int x, y, width, height;

	/** The region's width. */
	public int n() {
		return width;
	}

	/** The region's height. */
	public int o() {
		return height;
	}
}
