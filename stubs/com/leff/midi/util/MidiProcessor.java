// Stand-in for the MIDI library (com.leff.midi), written for this project.
package com.leff.midi.util;

import com.leff.midi.MidiFile;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.meta.Tempo;
import com.selmebex.drumfreedom.midi.MidiEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays a Midi file on its own thread: each event at its time, passed to the listeners registered
 * for its type. Events are dispatched, and stop and reset take effect, under this object's lock,
 * so no event is dispatched once b() or c() has returned.
 */
public class MidiProcessor {
	private final List<MidiEvent> events;
	private final int resolution;
	private final Map<MidiEventListener, List<Class<? extends MidiEvent>>> listeners =
			new LinkedHashMap<MidiEventListener, List<Class<? extends MidiEvent>>>();
	/** The playing thread; null when not running. */
	private Thread thread;
	private boolean started;
	/** The next event to play. */
	private int next;
	/** The current tempo, and the tick and time (ms) where it took effect. */
	private int mpqn;
	private long tempoTick;
	private double tempoMs;
	/** The time played (ms) while stopped; the clock time when ms 0 was, while running. */
	private double position, origin;
	/** The time of the event being dispatched. */
	private long eventMs;

	public MidiProcessor(final MidiFile midiFile) {
		events = midiFile.events();
		resolution = midiFile.c();
		rewind();
	}

	public synchronized void a(final MidiEventListener listener, final Class<? extends MidiEvent> type) {
		if (!listeners.containsKey(listener)) {
			listeners.put(listener, new ArrayList<Class<? extends MidiEvent>>());
		}
		listeners.get(listener).add(type);
	}

	/**
	 * Starts, or resumes from where playback stopped; does nothing while running.
	 */
	public synchronized void a() {
		if (thread != null) {
			return;
		}
		started = true;
		origin = clock() - position;
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				play();
			}
		}, "MidiProcessor");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Stops and keeps the place.
	 */
	public void b() {
		if (halt()) {
			report(false);
		}
	}

	/**
	 * Stops and goes back to the start.
	 */
	public void c() {
		final boolean stopped;
		synchronized (this) {
			stopped = halt();
			rewind();
		}
		if (stopped) {
			report(false);
		}
	}

	public synchronized boolean d() {
		return started;
	}

	public synchronized boolean e() {
		return thread != null;
	}

	/**
	 * Passes the event to the listeners registered for its type. Called on the playing thread.
	 */
	protected void a(final MidiEvent event) {
		for (Map.Entry<MidiEventListener, List<Class<? extends MidiEvent>>> entry : listeners.entrySet()) {
			for (Class<? extends MidiEvent> type : entry.getValue()) {
				if (type.isInstance(event)) {
					entry.getKey().onEvent(event, eventMs);
					break;
				}
			}
		}
	}

	private void play() {
		final Thread self = Thread.currentThread();
		boolean finished = false;
		synchronized (this) {
			while (thread == self) {
				if (next == events.size()) {
					thread = null;
					finished = true;
					break;
				}
				final MidiEvent event = events.get(next);
				final double at = tempoMs + (event.d() - tempoTick) * mpqn / 1000.0 / resolution;
				final long wait = (long) Math.ceil(at - (clock() - origin));
				if (wait > 0) {
					try {
						wait(wait);
					} catch (InterruptedException e) {
						// Checks the thread and the time again.
					}
					continue;
				}
				next++;
				if (event instanceof Tempo) {
					mpqn = ((Tempo) event).a();
					tempoTick = event.d();
					tempoMs = at;
				}
				eventMs = Math.round(at);
				a(event);
			}
		}
		if (finished) {
			report(true);
		}
	}

	/**
	 * Stops the playing thread; true when it was running.
	 */
	private synchronized boolean halt() {
		if (thread == null) {
			return false;
		}
		thread = null;
		position = clock() - origin;
		notifyAll();
		return true;
	}

	private static double clock() {
		return System.nanoTime() / 1000000.0;
	}

	private void rewind() {
		started = false;
		next = 0;
		mpqn = 500000;
		tempoTick = 0;
		tempoMs = 0;
		position = 0;
	}

	private void report(final boolean finished) {
		final List<MidiEventListener> all;
		synchronized (this) {
			all = new ArrayList<MidiEventListener>(listeners.keySet());
		}
		for (MidiEventListener listener : all) {
			listener.onStop(finished);
		}
	}
}
