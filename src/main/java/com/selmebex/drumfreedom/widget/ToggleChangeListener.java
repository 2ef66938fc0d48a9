/*
 * Sits on a TransportButton's toggleButton and forwards each change to the owner's ToggleListener,
 * passing the owner and the toggle's checked state. It does nothing while no listener is set.
 */
package com.selmebex.drumfreedom.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ToggleChangeListener extends ChangeListener {
	
	final TransportButton owner;
	
	ToggleChangeListener(TransportButton owner) {
		this.owner = owner;
	}

	@Override
	public final void a(Actor actor) {
		if (owner.listener != null) {
			owner.listener.onToggle(
				owner, 
				owner.toggleButton.isChecked());
		}
	}

}
