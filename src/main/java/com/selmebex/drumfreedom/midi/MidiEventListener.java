package com.selmebex.drumfreedom.midi;

import com.leff.midi.event.MidiEvent;

/**
 * Receives the events a Midi processor plays, and the end of playback.
 */
public interface MidiEventListener {

	/**
	 * Called for each event of a type this listener is registered for, when it is played; ms is
	 * the event's time from the start of the file.
	 */
	void onEvent(MidiEvent event, long ms);

	/**
	 * Called once each time playback stops; finished is true only when the last event was played,
	 * false when playback was stopped or reset.
	 */
	void onStop(boolean finished);
}
