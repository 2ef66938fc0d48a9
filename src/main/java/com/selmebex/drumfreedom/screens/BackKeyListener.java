/*
 * Key listener for the track-select stage: the back or escape key calls the screen's finish and
 * reports the event handled, and any other key passes through unhandled.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BackKeyListener extends InputListener {
    final TrackSelectScreen owner;

    BackKeyListener(TrackSelectScreen screen) {
        owner = screen;
    }

    @Override
    public final boolean c(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            owner.finish();
            return true;
        } else {
            return false;
        }
    }
}
