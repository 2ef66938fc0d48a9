/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;

/**
 * A font read from its file (a TrueType font), used to measure text; glyphs are not drawn.
 */
public final class BitmapFont {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final Font font;

	public BitmapFont(FileHandle fontFile, TextureRegion region) {
		try (InputStream in = fontFile.b()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(20f);
		} catch (IOException | FontFormatException e) {
			throw new IllegalStateException("Cannot read font " + fontFile.f(), e);
		}
	}

	/** The width of the text. */
	public float width(String text) {
		return (float) font.getStringBounds(text, CONTEXT).getWidth();
	}

	/** The height of a line. */
	public float lineHeight() {
		return font.getLineMetrics("Ag", CONTEXT).getHeight();
	}
}
