// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.event;

/**
 * A note on event (status 0x9n).
 */
public class NoteOn extends ChannelEvent {

	/**
	 * On channel 9, the drum channel.
	 */
	public NoteOn(final long tick, final int note, final int velocity) {
		this(tick, 9, note, velocity);
	}

	public NoteOn(final long tick, final int channel, final int note, final int velocity) {
		super(0x9, tick, channel, note, velocity);
	}
}
