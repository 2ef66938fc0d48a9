/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Array;

/**
 * Keeps its buttons' checked count between a minimum and a maximum (-1: no limit); checking one
 * more than the maximum unchecks the one checked last.
 */
public final class ButtonGroup {
	private final Array<Button> buttons = new Array<Button>(), checked = new Array<Button>();
	private int min, max = 1;

	/** Adds a button. */
	public void a(Button button) {
		button.group = this;
		buttons.a(button);
		if (button.isChecked()) {
			checked.a(button);
		}
	}

	/** Sets the minimum checked count. */
	public void a(int min) {
		this.min = min;
	}

	/** Sets the maximum checked count, -1 for no limit. */
	public void b(int max) {
		this.max = max;
	}

	/** Unchecks every button, whatever the minimum. */
	public void a() {
		int kept = min;
		min = 0;
		for (Button button : buttons) {
			button.setChecked(false);
		}
		min = kept;
	}

	/** The first checked button, or null. */
	public Button b() {
		return checked.b > 0 ? checked.a(0) : null;
	}

	/** The checked buttons. */
	public Array<Button> c() {
		return checked;
	}

	/** All the buttons. */
	public Array<Button> d() {
		return buttons;
	}

	boolean canCheck(Button button, boolean check) {
		if (!check) {
			return checked.b > min && checked.removeValue(button);
		}
		if (max != -1 && checked.b >= max) {
			int kept = min;
			min = 0;
			checked.a(checked.b - 1).setChecked(false);
			min = kept;
		}
		checked.a(button);
		return true;
	}
}
