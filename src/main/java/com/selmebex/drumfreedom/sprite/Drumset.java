/*
 * Builds a drum kit of thirteen pads, places them, and routes touches, key presses and MIDI notes
 * to them. Touch input goes through a swappable listener that is either play mode (hit pads) or
 * setup mode (drag pads around). A MidiPlayer made by setCurrentFile feeds NoteOn events into
 * handleNote, and pad callbacks feed the MidiRecorder while recording, both using the same note
 * numbers. Pad positions are read from and written to JSON files by loadLayout and saveLayout,
 * matched by pad class name.
 */
package com.selmebex.drumfreedom.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Pools;
import com.selmebex.drumfreedom.GameAssets;
import com.selmebex.drumfreedom.midi.MidiPlayer;
import com.selmebex.drumfreedom.midi.MidiRecorder;
import com.leff.midi.event.NoteOn;

import java.io.IOException;
import java.io.OutputStream;

public class Drumset {

	/**
	 * One layout entry: className holds a pad's getClass().getName(), which is what loadLayout
	 * compares against, and location holds the pair saveLayout reads from b() and c().
	 */
	public static class DrumData {
		public Vector2 location;
		public String className;
	}
	
	/**
	 * Drumset forwards each touch call to whichever implementation is in listener, and
	 * Drumset.touchDown returns this touchDown's result.
	 */
	private static interface TouchListener {
		boolean touchDown(float pX, float pY);
		
		void touchDragged(float pX, float pY);
		
		void touchUp(float pX, float pY);
	}
	
	/**
	 * In play mode a touch only goes to pads, dragging and lifting do nothing, and touchDown
	 * reports true even when no pad took the touch.
	 */
	private class TouchListenerPlay implements TouchListener {

		@Override
		public boolean touchDown(float pX, float pY) {
			// topmost pad first; stop at the first one that takes the touch
			for (int i = pads.b - 1; i >= 0; i--) {
				if (pads.a(i).touch(pX, pY)) {
					break;
				}
			}
			return true;
		}

		@Override
		public void touchDragged(float arg0, float arg1) {}

		@Override
		public void touchUp(float arg0, float arg1) {}
		
	}
	
	/**
	 * In setup mode touchDown picks the topmost pad that takes the touch and touchDragged moves
	 * it, then touchUp refreshes its bounds and drops the selection.
	 */
	private class TouchListenerSetup implements TouchListener {

		/**
		 * Stays null when the touch began off every pad, and touchDragged then changes no pad.
		 */
		private DrumPad selected = null;
		private final Vector2 downCoords = new Vector2();
		private Vector2 dragged = new Vector2();
		
		@Override
		public boolean touchDown(float pX, float pY) {
			for (int i = pads.b - 1; i >= 0; i--) {
				if (pads.a(i).touch(pX, pY)) {
					downCoords.a(pX, pY);
					selected = pads.a(i);
					return true;
				}
			}
			return false;
		}

		@Override
		public void touchDragged(float pX, float pY) {
			dragged.a(pX, pY);
			if (selected != null) {
				dragged.b(downCoords);
				selected.c(
						selected.b() + dragged.x, 
						selected.c() + dragged.y);
				downCoords.a(pX, pY);
			}
		}

		@Override
		public void touchUp(float arg0, float arg1) {
			if (selected != null) {
				// Bounds are only refreshed here, not during the drag, so until release hit tests
				// still use the pad's old rectangle.
				selected.updateBounds();
			}
			selected = null;
		}
		
	}
	
	/**
	 * Created on the first saveLayout and reused by later ones.
	 */
	private Array<DrumData> drumData;
	/**
	 * Holds every pad in construction order. draw walks it forwards and both touch listeners walk
	 * it backwards, so the last pad added is tested first.
	 */
	private Array<DrumPad> pads = new Array<DrumPad>();
	/**
	 * Each pad also has its own field so handleNote and triggerNote can reach it directly; these
	 * are the same objects as in pads.
	 */
	private Kick kick;
	private Snare snare;
	private TomThree tomThree;
	private TomFour tomFour;
	private TomOne tomOne;
	private TomTwo tomTwo;
	private Hihat hihat;
	private Crash16 crash16;
	private Chinese chinese;
	private Ride ride;
	private HihatOpen hihatOpen;
	private Splash splash;
	private Crash17 crash17;
	
	/**
	 * Starts as playListener and is switched by enableSetup and enablePlay.
	 */
	private TouchListener listener;
	private TouchListenerPlay playListener;
	private TouchListenerSetup setupListener;
	
	private Json json;
	private FileHandle savedFile;
	private FileHandle defaultFile;
	
	/**
	 * Set together with player by setCurrentFile, so as long as only that method assigns them,
	 * player is non-null exactly when currentFile is.
	 */
	private FileHandle currentFile;
	private MidiPlayer player;
	
	/**
	 * Replaced by a new MidiRecorder after each saveRecording that wrote notes.
	 */
	MidiRecorder recorder;
	
	public Drumset(TextureAtlas atlas) {
		/*
		 * TextureRegion objects
		 */
		TextureAtlas.AtlasRegion snareRegion = atlas.findRegion("snare");
		TextureAtlas.AtlasRegion tomRegion = atlas.findRegion("kick_tom");
		TextureAtlas.AtlasRegion cymbalRegion = atlas.findRegion("cymbal");
		TextureAtlas.AtlasRegion hihatRegion = atlas.findRegion("hihat");
		TextureAtlas.AtlasRegion chineseRegion = atlas.findRegion("chinese");
		
		/*
		 * Drumset objects
		 */
		kick = new Kick(tomRegion);
		// Adding order fixes the draw order and the touch priority.
		pads.a(kick);
		snare = new Snare(snareRegion);
		pads.a(snare);
		tomThree = new TomThree(tomRegion);
		pads.a(tomThree);
		tomFour = new TomFour(tomRegion);
		pads.a(tomFour);
		tomOne = new TomOne(tomRegion);
		pads.a(tomOne);
		tomTwo = new TomTwo(tomRegion);
		pads.a(tomTwo);
		hihat = new Hihat(hihatRegion);
		pads.a(hihat);
		crash16 = new Crash16(cymbalRegion);
		pads.a(crash16);
		chinese = new Chinese(chineseRegion);
		pads.a(chinese);
		ride = new Ride(cymbalRegion);
		pads.a(ride);
		hihatOpen = new HihatOpen(hihatRegion);
		pads.a(hihatOpen);
		splash = new Splash(cymbalRegion);
		pads.a(splash);
		crash17 = new Crash17(cymbalRegion);
		pads.a(crash17);
		
		// Default places for seven pads, each set after the pads it is measured from, since tomOne
		// builds on snare, tomTwo on tomOne and tomThree on kick. updateBounds follows each move
		// so hitTest matches, and loadLayout below may overwrite any of them.
		snare.c(100f, 100f);
		snare.updateBounds();
		
		kick.c(150f, 100f);
		kick.updateBounds();
		
		tomOne.c(snare.b() + 20f, snare.c() + snare.e());
		tomOne.updateBounds();
		
		tomTwo.c(tomOne.b() + tomOne.d() + 10f, tomOne.c());
		tomTwo.updateBounds();
		
		tomThree.c(kick.b() + kick.d(), snare.c());
		tomThree.updateBounds();
		
		tomFour.c(tomThree.b() + 30f, tomThree.c() - (tomFour.e() * 0.7f));
		tomFour.updateBounds();
		
		crash16.c(snare.b(), snare.c() + snare.e());
		crash16.updateBounds();
		
		/*
		 * set playing actions of the drum pads
		 */
		snare.setPlayCallback(noteAction(38));
		// Each pad gets the same number that handleNote switches on, so a recorded hit plays back
		// on the same pad; the callback adds a note only while the recorder is recording.
		tomOne.setPlayCallback(noteAction(47));
		tomTwo.setPlayCallback(noteAction(45));
		tomThree.setPlayCallback(noteAction(43));
		tomFour.setPlayCallback(noteAction(63));
		kick.setPlayCallback(noteAction(36));
		hihat.setPlayCallback(noteAction(42));
		hihatOpen.setPlayCallback(noteAction(46));
		crash16.setPlayCallback(noteAction(49));
		splash.setPlayCallback(noteAction(55));
		crash17.setPlayCallback(noteAction(57));
		ride.setPlayCallback(noteAction(51));
		chinese.setPlayCallback(noteAction(52));
		
		playListener = new TouchListenerPlay();
		listener = playListener;
		
		setupListener = new TouchListenerSetup();
		
		json = GameAssets.json;
		
		savedFile = Gdx.files.d("drumset.saved");
		defaultFile = Gdx.files.b("data/drumDefault/drumset.saved");
		// Must run after json, savedFile and defaultFile are set, since loadLayout reads all
		// three; savedFile.c() decides which file it uses.
		loadLayout();
		
		// Created after the callbacks were set, which works because each callback looks up
		// recorder only when a pad is played.
		recorder = new MidiRecorder();
	}
	
	/**
	 * The callback closes over one note number; 125 is passed to addNote unchanged for every note.
	 */
	private DrumPad.PlayCallback noteAction(final int note) {
		return new DrumPad.PlayCallback() {
			
			@Override
			public final void played() {
				if (recorder.isRecording()) {
					recorder.addNote(note, 125);
				}
			}
		};
	}
	
	public final FileHandle getCurrentFile() {
		return currentFile;
	}
	
	/**
	 * All three touch entry points delegate to listener, so what they do depends on the current
	 * mode.
	 */
	public final void touchUp(float x, float y) {
		listener.touchUp(x, y);
	}
	
	/**
	 * Any running playback is stopped first. Null disposes the player and clears the file; the
	 * file already loaded only resets the existing player; any other file disposes the old player
	 * and builds a new one wired to handleNote and onStop.
	 */
	public final void setCurrentFile(FileHandle file) {
		if (player != null && player.isRunning()) {
			player.stop();
		}
		
		if (file == null) {
			if (player != null) {
				player.dispose();
			}
			player = null;
			
			currentFile = null;
		} else {
			if (currentFile != null && currentFile.equals(file)) {
				player.reset();
			} else {
				if (player != null) {
					player.dispose();
				}
				
				player = new MidiPlayer(file) {

					@Override
					protected void noteOnReceived(NoteOn event, long ms) {
						// The ms argument is not used.
						handleNote(event);
					}
					
					@Override
					protected void onStop(boolean finished) {
						// Drumset.this is needed because inside the anonymous MidiPlayer a plain
						// onStop(finished) would call this method itself.
						Drumset.this.onStop(finished);
					}
				};
			}
			
			currentFile = file;
		}
	}
	
	public final void draw(SpriteBatch b) {
		for (DrumPad drum : pads) {
			drum.draw(b);
		}
	}
	
	/**
	 * Events with h() of zero or less are ignored, and so is any g() value not listed here.
	 */
	public final void handleNote(NoteOn event) {
		if (event.h() > 0) {
			switch (event.g()) {
			case 36:
				kick.trigger(); 
				break;
			case 38:
				snare.trigger();
				break;
			case 63:
				tomFour.trigger();
				break;
			case 47:
				tomOne.trigger();
				break;
			case 45:
				tomTwo.trigger();
				break;
			case 43:
				tomThree.trigger();
				break;
			case 42:
				hihat.trigger();
				break;
			case 46:
				hihatOpen.trigger();
				break;
			case 51:
				ride.trigger();
				break;
			case 49:
				crash16.trigger();
				break;
			case 57:
				crash17.trigger();
				break;
			case 55:
				splash.trigger();
				break;
			case 52:
				chinese.trigger();
				break;
			}
		}
	}
	
	/**
	 * Empty hook for subclasses, called with the flag the player passes to its own onStop.
	 */
	protected void onStop(boolean finished) {}
	
	/**
	 * The checks are separate ifs, but since key codes are distinct constants at most one pad
	 * fires. Any unmapped key returns false.
	 */
	public final boolean triggerNote(int keycode) {
		boolean handled = false;
		
		if (keycode == Keys.SPACE) {
			handled = true;
			kick.trigger();
		}
		if (keycode == Keys.C) {
			handled = true;
			snare.trigger();
		}
		if (keycode == Keys.L) {
			handled = true;
			hihat.trigger();
		}	
		if (keycode == Keys.F) {
			handled = true;
			tomOne.trigger();
		}
		if (keycode == Keys.G) {
			handled = true;
			tomTwo.trigger();
		}
		if (keycode == Keys.B) {
			handled = true;
			tomThree.trigger();
		}
		if (keycode == Keys.N) {
			handled = true;
			tomFour.trigger();
		}
		if (keycode == Keys.E) {
			handled = true;
			crash16.trigger();
		}
		if (keycode == Keys.R) {
			handled = true;
			splash.trigger();
		}
		if (keycode == Keys.T) {
			handled = true;
			crash17.trigger();
		}
		if (keycode == Keys.H) {
			handled = true;
			ride.trigger();
		}
		if (keycode == Keys.J) {
			handled = true;
			chinese.trigger();
		}
		if (keycode == Keys.O) {
			handled = true;
			hihatOpen.trigger();
		}
		
		return handled;
	}
	
	/**
	 * Does nothing with no file loaded. A finished player is reset before start; otherwise start
	 * runs without a reset, as after halt, while stop has already reset.
	 */
	public final void play() {
		if (player != null) {
			if (player.isFinished()) {
				player.reset();
			}
			player.start();
		}
	}
	
	/**
	 * Only when the recorder has notes is the file written and a fresh recorder made; with no
	 * notes nothing is written and the stopped recorder stays. An IOException on close is printed,
	 * not thrown.
	 */
	public final void saveRecording(FileHandle file) {
		recorder.stop();
		if (recorder.hasNotes()) {
			OutputStream str = file.m();
			recorder.save(str);
			try {
				str.close();
			} catch (IOException err) {
				err.printStackTrace();
			}
			
			recorder = new MidiRecorder();
		}
	}
	
	/**
	 * Always true in play mode; in setup mode true only when a pad took the touch.
	 */
	public final boolean touchDown(float x, float y) {
		return listener.touchDown(x, y);
	}
	
	public final void touchDragged(float x, float y) {
		listener.touchDragged(x, y);
	}
	
	public final boolean isPlaying() {
		return player == null ? false : player.isRunning();
	}
	
	public final void stop() {
		if (player != null) {
			player.stop();
			player.reset();
		}
	}
	
	/**
	 * A player that has started is stopped first, and the recorder is started either way.
	 */
	public final void startRecording() {
		if (player != null && player.isStarted()) {
			player.stop();
		}
		
		recorder.start();
	}
	
	public final boolean isRecording() {
		return recorder.isRecording();
	}
	
	/**
	 * Unlike stop, leaves the player without a reset.
	 */
	public final void halt() {
		if (player != null) {
			player.stop();
		}
	}
	
	public final void enableSetup() {
		listener = setupListener;
	}
	
	public final boolean isSetup() {
		return listener instanceof TouchListenerSetup;
	}
	
	/**
	 * Every entry is compared with every pad by full class name, such as
	 * com.selmebex.drumfreedom.sprite.Snare. Pads with no entry keep their place, entries naming
	 * no pad are skipped, and for a repeated name the last entry wins.
	 */
	public final void loadLayout() {
		DrumData[] data;
		if (savedFile.c()) {
			data = json.a(DrumData[].class, savedFile);
		} else {
			data = json.a(DrumData[].class, defaultFile);
		}
		
		for (int i = 0, n = data.length; i < n; i++) {
			for (DrumPad pad : pads) {
				if (pad.getClass().getName().equals(data[i].className)) {
					pad.c(
							data[i].location.x, 
							data[i].location.y);
					pad.updateBounds();
				}
			}
		}
	}
	
	/**
	 * Writes one entry per pad in pads order to savedFile only, using the same
	 * getClass().getName() value that loadLayout matches on.
	 */
	public final void saveLayout() {
		if (drumData == null) {
			drumData = new Array<DrumData>();
		}
		drumData.d();
		
		DrumData data;
		for (DrumPad pad : pads) {
			data = Pools.b(DrumData.class);
			data.className = pad.getClass().getName();
			data.location = Pools.b(Vector2.class);
			data.location.a(
				pad.b(),
				pad.c());
			
			drumData.a(data);
		}
		
		json.a(drumData, savedFile);
		
		Pools.a(drumData);
	}
	
	public final void enablePlay() {
		listener = playListener;
	}
	
}
