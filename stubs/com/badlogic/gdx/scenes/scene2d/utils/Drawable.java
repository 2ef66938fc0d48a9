/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A tinted atlas region as a widget draws it; its minimum size is the region's size, or for a
 * nine patch the sum of its split's borders.
 */
public final class Drawable {
	public final float minWidth, minHeight;
	public final Color color;

	public Drawable(TextureAtlas.AtlasRegion region, Color color) {
		int[] split = region.split;
		minWidth = split == null ? region.n() : split[0] + split[1];
		minHeight = split == null ? region.o() : split[2] + split[3];
		this.color = new Color(color);
	}
}
