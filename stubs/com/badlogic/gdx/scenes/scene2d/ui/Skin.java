/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Drawables of the atlas regions.
 */
public class Skin {
	private final TextureAtlas atlas;

	public Skin(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	/** The named region as a drawable. */
	public Drawable a(String name) {
		return newDrawable(name, Color.b);
	}

	/** The named region as a drawable tinted with the colour. */
	public Drawable newDrawable(String name, Color color) {
		TextureAtlas.AtlasRegion region = atlas.findRegion(name);
		if (region == null) {
			throw new IllegalArgumentException("No region named " + name);
		}
		return new Drawable(region, color);
	}
}
