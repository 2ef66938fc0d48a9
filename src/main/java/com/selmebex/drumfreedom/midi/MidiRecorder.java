/*
 * Collects NoteOn events in a note track, timed in ticks from the milliseconds elapsed since
 * start. It writes them as a Midi file together with a meta track that holds a 4/4 time signature
 * and a tempo. save writes the header bytes itself, then the meta track and then the note track.
 */
package com.selmebex.drumfreedom.midi;

import com.leff.midi.MidiFile;
import com.leff.midi.MidiTrack;
import com.leff.midi.event.NoteOn;
import com.leff.midi.event.meta.Tempo;
import com.leff.midi.event.meta.TimeSignature;
import com.leff.midi.util.MidiUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Records notes with their timing and writes them out as a Midi file.
 */
public final class MidiRecorder {
	/**
	 * startMillis stays -1 until start runs; addNote measures every note against it.
	 */
	private long startMillis = -1, startTick = startMillis;
	private Tempo tempo;
	private boolean recording = false;
	private MidiTrack metaTrack = new MidiTrack(), noteTrack = new MidiTrack();
	private TimeSignature timeSignature = new TimeSignature();

	{
		// 4/4 time signature
		timeSignature.setTimeSignature(4, 4, 24, 8);
		tempo = new Tempo();
		tempo.b();
		metaTrack.a(timeSignature);
		metaTrack.a(tempo);
	}

	public final void start() {
		// Calling start while already recording keeps the first start time, so notes stay measured
		// from it.
		if (!recording) {
			startMillis = System.currentTimeMillis();
			startTick = 0;
			recording = true;
		}
	}

	public final void addNote(final int noteNumber, final int velocity) {
		long deltaMillis = System.currentTimeMillis() - startMillis;
		System.out.println("ms:" + deltaMillis);

		// MidiUtil.a turns the elapsed milliseconds into a tick using tempo.a() and 480, so the
		// tempo that is written to the meta track also sets the note timing.
		long tick = (long) MidiUtil.a(deltaMillis, tempo.a(), 480);
		System.out.println("tick:" + tick);

		NoteOn event = new NoteOn(
				tick,
				noteNumber, velocity);

		noteTrack.a(event);
	}

	public final void save(final OutputStream os) {
		ArrayList<MidiTrack> tracks = new ArrayList<MidiTrack>();
		tracks.add(metaTrack);
		tracks.add(noteTrack);

		MidiFile midi = new MidiFile(tracks);
		try {
			/* Write the MIDI Header */
			os.write(MidiFile.a);
			os.write((MidiUtil.a(6, 4)));
			os.write((MidiUtil.a(midi.a(), 2)));
			os.write((MidiUtil.a(midi.b(), 2)));
			os.write((MidiUtil.a(midi.c(), 2)));

			metaTrack.writeToFile(os);
			noteTrack.writeToFile(os);
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final boolean hasNotes() {
		return noteTrack.b() > 0;
	}

	/**
	 * stop only clears the flag; recorded notes stay in noteTrack, and a later start measures new
	 * notes from a fresh start time.
	 */
	public final void stop() {
		recording = false;
	}

	public final boolean isRecording() {
		return recording;
	}

}
