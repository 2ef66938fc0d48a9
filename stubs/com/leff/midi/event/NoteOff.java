// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.event;

/**
 * A note off event (status 0x8n).
 */
public class NoteOff extends ChannelEvent {

	/**
	 * On channel 9, the drum channel.
	 */
	public NoteOff(final long tick, final int note, final int velocity) {
		this(tick, 9, note, velocity);
	}

	public NoteOff(final long tick, final int channel, final int note, final int velocity) {
		super(0x8, tick, channel, note, velocity);
	}
}
