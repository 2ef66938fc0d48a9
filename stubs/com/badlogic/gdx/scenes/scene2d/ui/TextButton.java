/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A button sized to its text and background.
 */
public class TextButton extends Button {
	private final TextButtonStyle style;
	private final String text;

	/** r font colour, u checked font colour, w down font colour. */
	public static class TextButtonStyle extends ButtonStyle {
		public BitmapFont font;
		public Color r, u, w;
	}

	public TextButton(String text, TextButtonStyle style) {
		super(style);
		this.style = style;
		this.text = text;
		c(prefWidth(), prefHeight());
	}

	/** The style. */
	public TextButtonStyle g_() {
		return style;
	}

	@Override
	protected float prefWidth() {
		return Math.max(super.prefWidth(), style.font.width(text));
	}

	@Override
	protected float prefHeight() {
		return Math.max(super.prefHeight(), style.font.lineHeight());
	}
}
