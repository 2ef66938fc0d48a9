/*
 * Sits on the TransportButton itself and flips the owner's checked state only when event.e() is
 * the owner's toggleButton; through setChecked the file box flips too.
 */
package com.selmebex.drumfreedom.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener extends ClickListener {

	final TransportButton owner;
	
	ToggleClickListener(TransportButton owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (event.e().equals(owner.toggleButton)) {
			owner.setChecked(!owner.isChecked());
		}
	}
	
}
