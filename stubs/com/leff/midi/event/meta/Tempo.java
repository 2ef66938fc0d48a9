// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

/**
 * A tempo meta event (FF 51).
 */
public class Tempo extends MidiEvent {
	private final int mpqn;

	/**
	 * 120 beats per minute at tick 0.
	 */
	public Tempo() {
		this(0, 500000);
	}

	public Tempo(final long tick, final int mpqn) {
		super(tick);
		this.mpqn = mpqn;
	}

	/**
	 * Microseconds per quarter note.
	 */
	public int a() {
		return mpqn;
	}

	/**
	 * Beats per minute.
	 */
	public float b() {
		return 60000000f / mpqn;
	}

	@Override
	protected byte[] data() {
		return new byte[] {(byte) 0xFF, 0x51, 3, (byte) (mpqn >> 16), (byte) (mpqn >> 8), (byte) mpqn};
	}
}
