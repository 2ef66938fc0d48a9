/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Shows its widget from the top (a table at its preferred size); it does not scroll.
 */
public class ScrollPane extends Group {
	private final Actor widget;

	/** Scroll bar and knob drawables. */
	public static class ScrollPaneStyle {
		public Drawable c, d, e, f;
	}

	public ScrollPane(Actor widget, ScrollPaneStyle style) {
		this.widget = widget;
		c(widget);
	}

	@Override
	protected void validate() {
		if (widget instanceof Table) {
			widget.c(((Table) widget).prefWidth(), ((Table) widget).prefHeight());
		}
		widget.a(0, l() - widget.l());
		super.validate();
	}
}
