// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.util;

/**
 * Conversions for Midi files.
 */
public final class MidiUtil {

	private MidiUtil() {
	}

	/**
	 * Milliseconds to ticks, at mpqn microseconds per quarter note and resolution ticks per quarter.
	 */
	public static long a(final long ms, final int mpqn, final int resolution) {
		return Math.round(ms * 1000.0 * resolution / mpqn);
	}

	/**
	 * The value as byteCount big-endian bytes.
	 */
	public static byte[] a(final int value, final int byteCount) {
		final byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++) {
			bytes[i] = (byte) (value >> (8 * (byteCount - 1 - i)));
		}
		return bytes;
	}

	/**
	 * The value as a variable-length quantity: 7 bits a byte, high bit set on all but the last.
	 */
	public static byte[] varLength(final long value) {
		int count = 1;
		while ((value >> (7 * count)) != 0) {
			count++;
		}
		final byte[] bytes = new byte[count];
		for (int i = 0; i < count; i++) {
			bytes[i] = (byte) ((value >> (7 * (count - 1 - i))) & 0x7F | (i < count - 1 ? 0x80 : 0));
		}
		return bytes;
	}
}
