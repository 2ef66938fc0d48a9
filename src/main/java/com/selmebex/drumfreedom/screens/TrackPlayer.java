/*
 * MIDI player for previewing a track from the select screen: each note-on event goes to the drum
 * screen's drumset to be handled. When playback stops with completed set, the screen's current
 * player is disposed and the selected row is unchecked; other stops do neither.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.files.FileHandle;
import com.selmebex.drumfreedom.midi.MidiPlayer;
import com.leff.midi.event.NoteOn;

final class TrackPlayer extends MidiPlayer {
    final TrackSelectScreen owner;

    TrackPlayer(TrackSelectScreen screen, FileHandle file) {
        super(file);
        owner = screen;
    }

    @Override
    protected final void noteOnReceived(NoteOn event, long ms) {
        owner.game.screen.drumset.handleNote(event);
    }

    @Override
    protected final void onStop(boolean completed) {
        if (completed) {
            if (owner.midiPlayer != null) {
                owner.midiPlayer.dispose();
            }
            if (owner.selectedItem != null) {
                owner.selectedItem.uncheck();
            }
        }
    }
}
