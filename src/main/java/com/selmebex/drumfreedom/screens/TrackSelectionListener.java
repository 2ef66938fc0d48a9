/*
 * Drives preview playback from row toggles on the track screen. Checking a row unchecks the
 * previous row, makes the new row selectedItem and starts its file. When the path matches
 * previousFile the existing player is reused with reset; otherwise a new TrackPlayer is opened.
 * Unchecking a row stops the player and clears selectedItem, but only if the player has started.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.files.FileHandle;
import com.selmebex.drumfreedom.widget.TransportButton;

final class TrackSelectionListener implements TransportButton.ToggleListener {
    final TrackSelectScreen owner;

    TrackSelectionListener(TrackSelectScreen screen) {
        owner = screen;
    }

    @Override
    public final void onToggle(TransportButton button, boolean checked) {
        if (checked) {
            if (owner.selectedItem != null) {
                owner.selectedItem.uncheck();
            }

            owner.selectedItem = button;
            FileHandle info = button.getFileBox().getFile();
            if (info != null && info.c()) {
                if (owner.previousFile != null) {
                    // Paths are compared rather than handles, so two handles to the same file
                    // count as a match.
                    if (owner.previousFile.f().equals(info.f())) {
                        if (owner.midiPlayer != null) {
                            owner.midiPlayer.reset();
                        } else {
                            owner.openPlayer(info);
                        }
                    } else {
                        owner.openPlayer(info);
                    }
                } else {
                    owner.openPlayer(info);
                }
            }
            owner.previousFile = owner.pendingFile;
            owner.midiPlayer.start();
        } else if (owner.midiPlayer.isStarted()) {
            owner.selectedItem = null;
            owner.midiPlayer.stop();
        }
    }
}
