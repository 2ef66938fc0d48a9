package com.selmebex.drumfreedom.midi;

import com.leff.midi.MidiFile;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.NoteOn;
import com.leff.midi.util.MidiProcessor;

/**
 * A Midi processor that prints details of note 36 events to the console.
 */
final class DebugMidiProcessor extends MidiProcessor {
	final MidiPlayer player;

	DebugMidiProcessor(final MidiPlayer player, final MidiFile midiFile) {
		super(midiFile);
		this.player = player;
	}

	/**
	 * Calls super first so normal dispatch to listeners is unchanged; the printout is extra and
	 * happens only for note-on events of note 36.
	 */
	@Override
	protected final void a(final MidiEvent midiEvent) {
		super.a(midiEvent);

		if (midiEvent instanceof NoteOn) {
			NoteOn on = (NoteOn) midiEvent;
			if (on.g() == 36) {
				System.out.println("===================");
				System.out.println("Delta:" + on.e());
				System.out.println("Channel:" + on.b());
				System.out.println("Size:" + on.f());
				System.out.println("Tick" + on.d());
				System.out.println("Type:" + on.a());
				System.out.println("Velo:" + on.h());
				System.out.println("===================");
			}
		}
	}

}
