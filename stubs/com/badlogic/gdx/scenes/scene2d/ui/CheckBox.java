/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

public class CheckBox extends TextButton {
	public static class CheckBoxStyle extends TextButtonStyle {
	}

	public CheckBox(String text, CheckBoxStyle style) {
		super(text, style);
	}
}
