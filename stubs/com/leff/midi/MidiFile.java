// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.meta.Tempo;
import com.leff.midi.event.meta.TimeSignature;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A standard Midi file: its type, resolution and tracks. Reads note on and off, tempo and time
 * signature events; other events are read past.
 */
public class MidiFile {
	/**
	 * The header chunk id, "MThd".
	 */
	public static final byte[] a = {'M', 'T', 'h', 'd'};

	private final int type, resolution;
	private final ArrayList<MidiTrack> tracks;

	/**
	 * Type 1 when there is more than one track, else 0; 480 ticks per quarter note.
	 */
	public MidiFile(final ArrayList<MidiTrack> tracks) {
		this.tracks = tracks;
		type = tracks.size() > 1 ? 1 : 0;
		resolution = 480;
	}

	public MidiFile(final InputStream stream) throws IOException {
		final DataInputStream in = new DataInputStream(stream);
		if (!Arrays.equals(chunk(in), a)) {
			throw new IOException("Not a Midi file");
		}
		final DataInputStream header = new DataInputStream(new ByteArrayInputStream(body(in)));
		type = header.readUnsignedShort();
		final int count = header.readUnsignedShort();
		resolution = header.readUnsignedShort();
		tracks = new ArrayList<MidiTrack>();
		while (tracks.size() < count) {
			final boolean isTrack = new String(chunk(in), "US-ASCII").equals("MTrk");
			final byte[] body = body(in);
			if (isTrack) {
				tracks.add(track(new DataInputStream(new ByteArrayInputStream(body))));
			}
		}
	}

	public int a() {
		return type;
	}

	public int b() {
		return tracks.size();
	}

	public int c() {
		return resolution;
	}

	/**
	 * The events of all tracks in tick order; at equal ticks, in track order.
	 */
	public List<MidiEvent> events() {
		final ArrayList<MidiEvent> all = new ArrayList<MidiEvent>();
		for (MidiTrack track : tracks) {
			all.addAll(track.events);
		}
		Collections.sort(all, new Comparator<MidiEvent>() {
			@Override
			public int compare(final MidiEvent one, final MidiEvent two) {
				return Long.compare(one.d(), two.d());
			}
		});
		return all;
	}

	private static byte[] chunk(final DataInputStream in) throws IOException {
		final byte[] id = new byte[4];
		in.readFully(id);
		return id;
	}

	private static byte[] body(final DataInputStream in) throws IOException {
		final byte[] body = new byte[in.readInt()];
		in.readFully(body);
		return body;
	}

	private static int varLength(final DataInputStream in) throws IOException {
		int value = 0, b;
		do {
			b = in.readUnsignedByte();
			value = value << 7 | b & 0x7F;
		} while (b >= 0x80);
		return value;
	}

	private static MidiTrack track(final DataInputStream in) throws IOException {
		final MidiTrack track = new MidiTrack();
		long tick = 0;
		int running = 0;
		while (in.available() > 0) {
			tick += varLength(in);
			final int first = in.readUnsignedByte();
			final int status = first < 0x80 ? running : first;
			if (status == 0xFF) {
				final int kind = in.readUnsignedByte();
				final byte[] d = new byte[varLength(in)];
				in.readFully(d);
				if (kind == 0x2F) {
					break;
				} else if (kind == 0x51 && d.length == 3) {
					track.a(new Tempo(tick, (d[0] & 0xFF) << 16 | (d[1] & 0xFF) << 8 | d[2] & 0xFF));
				} else if (kind == 0x58 && d.length == 4) {
					final TimeSignature signature = new TimeSignature(tick);
					signature.setTimeSignature(d[0], 1 << d[1], d[2] & 0xFF, d[3]);
					track.a(signature);
				}
			} else if (status == 0xF0 || status == 0xF7) {
				in.skipBytes(varLength(in));
			} else if (status >= 0x80) {
				running = status;
				final int note = first < 0x80 ? first : in.readUnsignedByte();
				final int kind = status >> 4;
				final int velocity = kind == 0xC || kind == 0xD ? 0 : in.readUnsignedByte();
				// Only note on and note off become events here; program change, controller, pitch
				// bend and aftertouch messages are dropped, whereas the library keeps each of them
				// in the track as an event of its own class.
				if (kind == 0x9) {
					track.a(new NoteOn(tick, status & 0xF, note, velocity));
				} else if (kind == 0x8) {
					track.a(new NoteOff(tick, status & 0xF, note, velocity));
				}
			} else {
				throw new IOException("Data byte without a status");
			}
		}
		return track;
	}
}
