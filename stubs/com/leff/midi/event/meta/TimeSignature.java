// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;

/**
 * A time signature meta event (FF 58), 4/4 unless set.
 */
public class TimeSignature extends MidiEvent {
	private int numerator = 4, power = 2, meter = 24, division = 8;

	public TimeSignature() {
		this(0);
	}

	public TimeSignature(final long tick) {
		super(tick);
	}

	/**
	 * den is the real denominator (a power of 2); meter is MIDI clocks per metronome click,
	 * div 32nd notes per quarter note.
	 */
	public void setTimeSignature(final int num, final int den, final int meter, final int div) {
		numerator = num;
		power = Integer.numberOfTrailingZeros(den);
		this.meter = meter;
		division = div;
	}

	@Override
	protected byte[] data() {
		return new byte[] {(byte) 0xFF, 0x58, 4, (byte) numerator, (byte) power, (byte) meter, (byte) division};
	}
}
