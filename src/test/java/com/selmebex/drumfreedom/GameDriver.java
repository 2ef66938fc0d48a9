package com.selmebex.drumfreedom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its user does and plays it through the game view, in screen pixels.
 */
public final class GameDriver {
	public final MainActivity activity;
	public final ViewGroup layout;
	public final View view;

	public GameDriver() {
		ShadowLog.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = layout.getChildAt(0);
		frames(100);
	}

	public static void frames(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(20);
	}

	/** Taps a world point on an 800x480 screen, where the world fills the screen. */
	public void tapWorld(float x, float y) {
		tap(x, 480 - y);
	}

	/** Taps the middle of a scene2d actor, on an 800x480 screen where the stage fills it. */
	public void tap(Actor actor) {
		float x = actor.k() / 2, y = actor.l() / 2;
		for (Actor a = actor; a != null; a = a.f()) {
			x += a.i();
			y += a.j();
		}
		tapWorld(x, y);
	}

	public boolean key(int keyCode) {
		boolean handled = view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return handled;
	}

	/** Waits up to three seconds (real time: tracks play on their own thread) for the condition. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		Assert.assertTrue("timed out", condition.getAsBoolean());
		frames(20);
	}

	/** Waits until the count of sounds played since the last {@link #sounds()} reaches the given one. */
	public static void awaitSounds(int count) throws InterruptedException {
		await(() -> ShadowLog.getLogsForTag("Sound").size() == count);
	}

	/** Writes a MIDI file (120 bpm, 480 ticks a beat) of drum note-ons given as note, tick pairs. */
	public static File track(File file, int... noteTicks) throws Exception {
		Sequence sequence = new Sequence(Sequence.PPQ, 480);
		Track track = sequence.createTrack();
		for (int i = 0; i < noteTicks.length; i += 2) {
			track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 9, noteTicks[i], 100), noteTicks[i + 1]));
		}
		file.getParentFile().mkdirs();
		MidiSystem.write(sequence, 0, file);
		return file;
	}

	/** The sound files played since the start or the last call, in order. */
	public static List<String> sounds() {
		List<String> files = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			files.add(item.msg.substring(item.msg.lastIndexOf('/') + 1));
		}
		ShadowLog.clear();
		return files;
	}
}
