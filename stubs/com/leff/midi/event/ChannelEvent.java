// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.event;

/**
 * A note event on a channel: a status nibble, the channel, a note and a velocity.
 */
abstract class ChannelEvent extends MidiEvent {
	private final int type, channel, note, velocity;

	ChannelEvent(final int type, final long tick, final int channel, final int note, final int velocity) {
		super(tick);
		this.type = type;
		this.channel = channel;
		this.note = note;
		this.velocity = velocity;
	}

	public final int a() {
		return type;
	}

	public final int b() {
		return channel;
	}

	public final int g() {
		return note;
	}

	public final int h() {
		return velocity;
	}

	@Override
	protected final byte[] data() {
		return new byte[] {(byte) (type << 4 | channel), (byte) note, (byte) velocity};
	}
}
