/*
 * Loads a Midi file into a DebugMidiProcessor and offers start, stop, reset and status calls. When
 * loading fails and no processor exists, these do nothing or report false. Note-on events reach
 * the overridable noteOnReceived hook through PlayerEventListener, which also sets isFinished and
 * calls onStop when playback stops. reset clears isFinished again.
 */
package com.selmebex.drumfreedom.midi;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.leff.midi.MidiFile;
import com.leff.midi.event.NoteOff;
import com.leff.midi.event.NoteOn;
import com.selmebex.drumfreedom.midi.MidiEventListener;
import com.leff.midi.util.MidiProcessor;

import java.io.IOException;
import java.io.InputStream;

/**
 * A simple Midi player.
 */
public class MidiPlayer implements Disposable {
	private InputStream iStream;
	private MidiProcessor midiProcessor;
	boolean isFinished = false;
	private MidiEventListener listener;

	public MidiPlayer(final FileHandle fileHandle) {
		this(fileHandle.b(), true);
	}

	public MidiPlayer(final InputStream midiStream, final boolean store) {
		try {
			if (store) {
				iStream = midiStream;
			}
			midiProcessor = new DebugMidiProcessor(this, new MidiFile(midiStream));
			// With store true, dispose closes the stream right after it is parsed, and the field
			// is then cleared so a later dispose does nothing; with store false, dispose finds no
			// stream and leaves it open.
			dispose();
			iStream = null;
			this.listener = new PlayerEventListener(this);
			// Only NoteOn.class is passed with the listener, which PlayerEventListener relies on
			// when it casts every event to NoteOn.
			midiProcessor.a(listener, NoteOn.class);
		} catch (IOException e) {
			// A file that can't be read leaves no processor, and the player then plays nothing.
			e.printStackTrace();
		}
	}

	@Override
	public void dispose() {
		if (iStream != null) {
			try {
				iStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	protected void noteOnReceived(final NoteOn event, final long ms) {
	}

	protected void noteOffReceived(final NoteOff event, long ms) {
	}

	public boolean isFinished() {
		return isFinished;
	}

	public boolean isRunning() {
		return midiProcessor != null && midiProcessor.e();
	}

	public boolean isStarted() {
		return midiProcessor != null && midiProcessor.d();
	}

	protected void onStop(final boolean finishedPlaying) {
	}

	public void reset() {
		this.isFinished = false;
		if (midiProcessor != null) {
			midiProcessor.c();
		}
	}

	public void start() {
		if (midiProcessor != null) {
			midiProcessor.a();
		}
	}

	public void stop() {
		if (midiProcessor != null) {
			midiProcessor.b();
		}
	}
}
