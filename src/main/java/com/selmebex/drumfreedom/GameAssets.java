/*
 * Holds shared static game state. getFont builds one BitmapFont on its first call and returns that
 * same one after.
 */
package com.selmebex.drumfreedom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Json;

public final class GameAssets {

	public static TextureAtlas atlas;
	public static Skin skin;
	
	public static Json json;

	public static DrumGame game;

	private static BitmapFont font;
	
	/**
	 * Reads atlas, so atlas must be set before the first call; each call builds a new font.
	 */
	public static BitmapFont createFont() {
		return new BitmapFont(Gdx.files.b("data/fonts/comicsans.fnt"), atlas
				.findRegion("comicsans"));
	}
	
	public static BitmapFont getFont() {
		if (font == null) {
			font = createFont();
		}

		return font;
	}

	
}
