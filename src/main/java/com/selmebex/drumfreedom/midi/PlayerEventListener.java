/*
 * Forwards each processor event to the player's noteOnReceived as a NoteOn, and forwards stop
 * notices to the player.
 */
package com.selmebex.drumfreedom.midi;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOn;
import com.selmebex.drumfreedom.midi.MidiEventListener;

/**
 * Forwards processor events to a {@link MidiPlayer}.
 */
final class PlayerEventListener implements MidiEventListener {
	final MidiPlayer player;

	PlayerEventListener(final MidiPlayer player) {
		this.player = player;
	}

	@Override
	public final void onEvent(final MidiEvent event, long ms) {
		player.noteOnReceived((NoteOn) event, ms);
	}

	@Override
	public final void onStop(final boolean finished) {
		// isFinished is set first, so onStop overrides already see the new value through
		// isFinished().
		player.isFinished = finished;
		player.onStop(finished);
	}
}
