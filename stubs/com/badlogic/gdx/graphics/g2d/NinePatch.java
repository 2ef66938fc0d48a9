/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * A region cut into nine parts by its split (left, right, top, bottom), stretched when drawn.
 */
public final class NinePatch {
	final TextureRegion region;
	final int[] split;
	final Color color;

	NinePatch(TextureRegion region, int[] split) {
		this.region = region;
		this.split = split;
		this.color = new Color(Color.b);
	}

	public NinePatch(NinePatch patch, Color color) {
		this.region = patch.region;
		this.split = patch.split;
		this.color = new Color(color);
	}

	/** Draws nothing: there is no renderer. */
	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
	}
}
