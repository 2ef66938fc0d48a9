// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.event;

import com.leff.midi.util.MidiUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An event of a track, at a tick.
 */
public abstract class MidiEvent {
	private final long tick;
	private long delta;

	protected MidiEvent(final long tick) {
		this.tick = tick;
	}

	public final long d() {
		return tick;
	}

	/**
	 * Ticks since the previous event of the track; the track keeps it up to date.
	 */
	public final long e() {
		return delta;
	}

	/**
	 * Size in bytes as written in a track: the delta time and the event bytes.
	 */
	public final int f() {
		return MidiUtil.varLength(delta).length + data().length;
	}

	public final void setDelta(final long delta) {
		this.delta = delta;
	}

	/**
	 * Writes the delta time and the event bytes.
	 */
	public final void writeTo(final OutputStream out) throws IOException {
		out.write(MidiUtil.varLength(delta));
		out.write(data());
	}

	/**
	 * The event bytes, from the status byte on.
	 */
	protected abstract byte[] data();
}
