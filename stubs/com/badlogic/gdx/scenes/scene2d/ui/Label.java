/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A line of text, sized to the text it is made with.
 */
public class Label extends Actor {
	private String text;
	private int alignment;

	/** c is the background. */
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;
		public Drawable c;
	}

	public Label(String text, LabelStyle style) {
		this.text = text;
		c(style.font.width(text), style.font.lineHeight());
	}

	/** Sets the text. */
	public void a(String text) {
		this.text = text;
	}

	/** Sets the alignment. */
	public void a(int alignment) {
		this.alignment = alignment;
	}
}
