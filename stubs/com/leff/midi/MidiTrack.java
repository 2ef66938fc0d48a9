// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.util.MidiUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The events of a track, in tick order.
 */
public class MidiTrack {
	final ArrayList<MidiEvent> events = new ArrayList<MidiEvent>();

	/**
	 * Inserts after the events with the same or an earlier tick, and updates the delta times of
	 * the event and of the one after it.
	 */
	public void a(final MidiEvent event) {
		int i = events.size();
		while (i > 0 && events.get(i - 1).d() > event.d()) {
			i--;
		}
		events.add(i, event);
		event.setDelta(event.d() - (i == 0 ? 0 : events.get(i - 1).d()));
		if (++i < events.size()) {
			events.get(i).setDelta(events.get(i).d() - event.d());
		}
	}

	public int b() {
		return events.size();
	}

	/**
	 * Writes the track chunk: "MTrk", the length, the events and an end of track.
	 */
	public void writeToFile(final OutputStream out) throws IOException {
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (MidiEvent event : events) {
			event.writeTo(body);
		}
		body.write(new byte[] {0, (byte) 0xFF, 0x2F, 0});
		out.write(new byte[] {'M', 'T', 'r', 'k'});
		out.write(MidiUtil.a(body.size(), 4));
		body.writeTo(out);
	}
}
