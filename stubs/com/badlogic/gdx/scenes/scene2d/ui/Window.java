/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A table with its title in the first row.
 */
public class Window extends Table {
	/** a background, b title font, d stage background. */
	public static class WindowStyle {
		public Drawable a, d;
		public BitmapFont b;
	}

	public Window(String title, WindowStyle style) {
		a(style.a);
		Label.LabelStyle titleStyle = new Label.LabelStyle();
		titleStyle.font = style.b;
		e(new Label(title, titleStyle));
		J();
	}
}
