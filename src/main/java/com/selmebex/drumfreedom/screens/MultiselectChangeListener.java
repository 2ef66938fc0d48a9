/*
 * Keeps the track screen's buttons in line with the Multiselect toggle. While it is checked,
 * Select All and Deselect All are enabled and Set as active is disabled, and the reverse holds
 * while it is unchecked; trackList is switched to the same mode.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class MultiselectChangeListener extends ChangeListener {
    final TrackSelectScreen owner;

    MultiselectChangeListener(TrackSelectScreen screen) {
        owner = screen;
    }

    @Override
    public final void a(Actor actor) {
        TrackSelectScreen.setButtonDisabled(owner.selectAllButton, !owner.multiselectButton.isChecked());
        TrackSelectScreen.setButtonDisabled(owner.deselectAllButton, !owner.multiselectButton.isChecked());
        TrackSelectScreen.setButtonDisabled(owner.setActiveButton, owner.multiselectButton.isChecked());
        owner.trackList.setMultiselect(owner.multiselectButton.isChecked());
    }
}
