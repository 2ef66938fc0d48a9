/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A table that a click checks or unchecks unless it is disabled; each change of its checked
 * state fires a change event.
 */
public class Button extends Table {
	ButtonGroup group;
	private boolean checked, disabled;

	/** a up, b down, d checked, f disabled. */
	public static class ButtonStyle {
		public Drawable a, b, d, f;
	}

	public Button(ButtonStyle style) {
		a(style.a);
		if (style.a != null) {
			c(style.a.minWidth, style.a.minHeight);
		}
		a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!disabled) {
					setChecked(!checked);
				}
			}
		});
	}

	public void setChecked(boolean checked) {
		if (this.checked == checked || (group != null && !group.canCheck(this, checked))) {
			return;
		}
		this.checked = checked;
		fire(new ChangeListener.ChangeEvent());
	}

	public boolean isChecked() {
		return checked;
	}

	/** Sets disabled. */
	public void d(boolean disabled) {
		this.disabled = disabled;
	}
}
