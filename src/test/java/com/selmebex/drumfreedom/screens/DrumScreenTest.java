/*
 * Plays the drum screen end to end through GameDriver: pad taps and keys, the sliding control
 * panel, recording to MIDI, playing, pausing and stopping a track, arranging and saving the
 * layout, the menu and exit buttons, and resizing for other aspect ratios. Sounds are read back in
 * order from the Sound log tag. Private state is read by reflection. Playback runs on its own
 * thread, so those tests wait in real time.
 */
package com.selmebex.drumfreedom.screens;

import static com.selmebex.drumfreedom.GameDriver.await;
import static com.selmebex.drumfreedom.GameDriver.awaitSounds;
import static com.selmebex.drumfreedom.GameDriver.frames;
import static com.selmebex.drumfreedom.GameDriver.sounds;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.selmebex.drumfreedom.GameAssets;
import com.selmebex.drumfreedom.GameDriver;
import com.selmebex.drumfreedom.sprite.Drumset;
import com.selmebex.drumfreedom.sprite.Kick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The drum screen, played through the game view at 800x480, where world y = 480 - screen y.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DrumScreenTest {
	/**
	 * World points of the kick, the snare and the panel buttons at startup. The buttons from PLAY
	 * to MENU are 67 units apart along y 448.
	 */
	static final float[] KICK = { 409, 72 }, SNARE = { 250, 100 }, PLAY = { 32, 448 }, STOP = { 99, 448 },
			RECORD = { 166, 448 }, ARRANGE = { 233, 448 }, SAVE = { 300, 448 }, MENU = { 367, 448 },
			EXIT = { 504, 448 };

	static void tap(GameDriver driver, float[] point) {
		driver.tapWorld(point[0], point[1]);
	}

	static Object currentScreen() {
		return ReflectionHelpers.getField(GameAssets.game, "current");
	}

	@Test
	public void tapsPlayTheTopmostPadOnly() {
		GameDriver driver = new GameDriver();
		tap(driver, KICK);
		assertEquals(asList("kick.ogg"), sounds());
		driver.tapWorld(320, 180); // TomOne, drawn after the snare, covers its corner
		assertEquals(asList("tom1.ogg"), sounds());
		driver.tapWorld(700, 60);
		assertEquals(Collections.emptyList(), sounds());
	}

	@Test
	public void keysPlayTheirPads() {
		GameDriver driver = new GameDriver();
		// Each key code is expected to be handled and to play one pad, in the order of the sound
		// list below.
		for (int key : new int[] { 62, 31, 40, 34, 35, 30, 42, 33, 46, 48, 36, 38, 43 }) {
			assertTrue(driver.key(key));
		}
		assertEquals(asList("kick.ogg", "snare.ogg", "hihatclosed.ogg", "tom1.ogg", "tom2.ogg", "tom3.ogg", "tom4.ogg",
				"crash16.ogg", "splash.ogg", "crash17.ogg", "ride.ogg", "chinese.ogg", "hihatopen.ogg"), sounds());
		assertFalse(driver.key(KeyEvent.KEYCODE_Z));
		assertEquals(Collections.emptyList(), sounds());
	}

	@Test
	public void arrowBackAndEscapeSlideThePanel() {
		GameDriver driver = new GameDriver();
		GameScreen.ControlPanel panel = GameAssets.game.screen.controls;
		driver.tapWorld(770, 450);
		frames(300);
		// At 300 ms the panel is still sliding between 416 and 480. By 1200 ms it has reached 480,
		// the world's top edge.
		assertTrue(panel.panelY > 416 && panel.panelY < 480);
		frames(900);
		assertEquals(480, panel.panelY, 0.5f);
		// Back first brings the panel down to 416 instead of finishing the activity. Escape then
		// slides it up again.
		assertTrue(driver.key(KeyEvent.KEYCODE_BACK));
		frames(1200);
		assertEquals(416, panel.panelY, 0.5f);
		assertTrue(panel.open);
		assertFalse(driver.activity.isFinishing());
		driver.key(KeyEvent.KEYCODE_ESCAPE);
		frames(1200);
		assertEquals(480, panel.panelY, 0.5f);
	}

	@Test
	public void recordThenStopSavesTheTakeAsMidi() throws Exception {
		GameDriver driver = new GameDriver();
		GameScreen.ControlPanel panel = GameAssets.game.screen.controls;
		tap(driver, RECORD);
		assertTrue(panel.recordButton.isSelected());
		assertTrue(panel.playPauseButton.locked && panel.menuButton.locked && panel.arrangeButton.locked
				&& panel.saveButton.locked);
		assertFalse(panel.stopButton.locked);
		tap(driver, KICK);
		Thread.sleep(250);
		tap(driver, SNARE);
		// The key press lands in the take like the taps do, as the third note-on, 47, in the
		// decoded file.
		driver.key(KeyEvent.KEYCODE_F);
		tap(driver, STOP);

		File folder = new File(driver.activity.getFilesDir(), "mid");
		File[] files = folder.listFiles();
		assertEquals(1, files.length);
		String name = files[0].getName().replace(".mid", "");
		// The file name must match letters, two digits, four digits, then three underscore-joined
		// pairs, and the toast shows that same name.
		assertTrue(name, name.matches("\\p{L}+ \\d\\d \\d{4} \\d\\d_\\d\\d_\\d\\d"));
		assertEquals("Track saved as " + name, ShadowToast.getTextOfLatestToast());
		assertFalse(panel.playPauseButton.locked || panel.menuButton.locked || panel.arrangeButton.locked);
		assertTrue(panel.stopButton.locked);

		Sequence sequence = MidiSystem.getSequence(files[0]);
		assertEquals(480, sequence.getResolution());
		List<String> events = new ArrayList<String>();
		List<Long> ticks = new ArrayList<Long>();
		for (Track track : sequence.getTracks()) {
			for (int i = 0; i < track.size(); i++) {
				MidiMessage message = track.get(i).getMessage();
				// End-of-track meta events (0x2F) are skipped. Other meta events are listed by
				// type and first two data bytes. Notes are listed by command, channel, key and
				// velocity, and their ticks are kept to measure spacing.
				if (message instanceof MetaMessage && ((MetaMessage) message).getType() != 0x2F) {
					byte[] data = ((MetaMessage) message).getData();
					events.add(Integer.toHexString(((MetaMessage) message).getType()) + ":" + data[0] + "," + data[1]);
				} else if (message instanceof ShortMessage) {
					ShortMessage note = (ShortMessage) message;
					events.add(note.getCommand() + "/" + note.getChannel() + ":" + note.getData1() + "," + note.getData2());
					ticks.add(track.get(i).getTick());
				}
			}
		}
		// 4/4 time, a tempo of 500000 (0x07A120) microseconds a beat, and one note-on per hit.
		assertEquals(asList("58:4,2", "51:7,-95", "144/9:36,125", "144/9:38,125", "144/9:47,125"), events);
		long apart = ticks.get(1) - ticks.get(0); // 250 ms at 120 bpm and 480 ticks a beat is 240
		// The lower bound allows a little slack below 240. The upper bound rejects a gap of a full
		// beat or more.
		assertTrue(String.valueOf(apart), apart >= 235 && apart < 480);

		files[0].delete();
		// A take with no hits leaves the folder empty after record then stop.
		tap(driver, RECORD);
		tap(driver, STOP);
		assertEquals(0, folder.list().length);
	}

	@Test
	public void playPausesStopsAndEndsTheActiveTrack() throws Exception {
		GameDriver driver = new GameDriver();
		GameScreen.ControlPanel panel = GameAssets.game.screen.controls;
		Drumset drumset = GameAssets.game.screen.drumset;
		// With no current file, play opens the track selection screen. Back then returns to the
		// drum screen.
		tap(driver, PLAY);
		assertSame(GameAssets.game.trackSelectScreen, currentScreen());
		driver.key(KeyEvent.KEYCODE_BACK);

		GameDriver.track(new File(driver.activity.getFilesDir(), "mid/beat.mid"), 36, 0, 38, 480, 42, 960);
		drumset.setCurrentFile(Gdx.files.d("mid").a("beat.mid"));
		tap(driver, PLAY);
		awaitSounds(1);
		// The second tap pauses. During the 600 ms wait the snare at tick 480, which is 500 ms at
		// 120 bpm, must not sound.
		tap(driver, PLAY);
		assertFalse(drumset.isPlaying());
		Thread.sleep(600);
		assertEquals(asList("kick.ogg"), sounds());
		// Resuming continues from the pause, so the next sound is the snare, not the kick again.
		tap(driver, PLAY);
		awaitSounds(1);
		assertEquals(asList("snare.ogg"), sounds());

		tap(driver, STOP);
		assertTrue(panel.stopButton.locked);
		assertFalse(drumset.isPlaying());
		// After stop, play starts from the beginning and runs to the end. The end locks stop and
		// resets the play button.
		tap(driver, PLAY);
		// The end locks stop, then shows play, on the player's thread.
		await(() -> panel.stopButton.locked && panel.playPauseButton.playing);
		assertEquals(asList("kick.ogg", "snare.ogg", "hihatclosed.ogg"), sounds());
		assertFalse(drumset.isPlaying());
		tap(driver, PLAY);
		awaitSounds(1);
		assertEquals(asList("kick.ogg"), sounds());
		tap(driver, STOP);
		assertFalse(drumset.isPlaying());
	}

	@Test
	public void arrangeDragsPadsAndSaveKeepsTheLayout() {
		GameDriver driver = new GameDriver();
		Drumset drumset = GameAssets.game.screen.drumset;
		tap(driver, ARRANGE);
		// In setup mode the kick is dragged 100 right and up. The sounds() call clears what the
		// drag played, and a tap at the new place still plays the kick.
		drag(driver);
		sounds();
		driver.tapWorld(509, 172);
		assertEquals(asList("kick.ogg"), sounds());
		// Leaving arrange without saving reloads the layout, so the kick is back at its original
		// place.
		tap(driver, ARRANGE);
		assertFalse(drumset.isSetup());
		tap(driver, KICK);
		assertEquals(asList("kick.ogg"), sounds());

		tap(driver, ARRANGE);
		drag(driver);
		tap(driver, SAVE);
		assertFalse(drumset.isSetup());
		assertTrue(new File(driver.activity.getFilesDir(), "drumset.saved").exists());
		// A fresh driver restarts the activity, so finding the kick at the dragged spot shows the
		// saved file is loaded on start.
		new GameDriver().tapWorld(509, 172);
		assertEquals(asList("kick.ogg"), sounds());
	}

	@Test
	public void aSavedLayoutMovesOnlyThePadsItNames() throws Exception {
		GameDriver driver = new GameDriver();
		java.nio.file.Files.write(new File(driver.activity.getFilesDir(), "drumset.saved").toPath(),
				("[{\"location\":{\"x\":600,\"y\":300},\"className\":\"Gone\"},"
						+ "{\"location\":{\"x\":20,\"y\":300},\"className\":\"" + Kick.class.getName() + "\"}]")
						.getBytes());
		driver = new GameDriver();
		// The kick was saved at 20,300, so 84,364 lands inside it. The Gone entry matches no pad.
		driver.tapWorld(84, 364);
		assertEquals(asList("kick.ogg"), sounds());
		driver.tapWorld(164, 164); // the snare, not named, stays where the drumset first puts it
		assertEquals(asList("snare.ogg"), sounds());
	}

	/** Drags the kick 100 units right and up. */
	static void drag(GameDriver driver) {
		// Screen y is 480 minus world y, so these moves take the kick from 409,72 to 509,172 in
		// two steps.
		driver.touch(MotionEvent.ACTION_DOWN, 409, 480 - 72);
		driver.touch(MotionEvent.ACTION_MOVE, 459, 480 - 122);
		driver.touch(MotionEvent.ACTION_MOVE, 509, 480 - 172);
		driver.touch(MotionEvent.ACTION_UP, 509, 480 - 172);
	}

	@Test
	public void menuHaltsPlaybackAndOpensTheTrackScreen() throws Exception {
		GameDriver driver = new GameDriver();
		Drumset drumset = GameAssets.game.screen.drumset;
		GameDriver.track(new File(driver.activity.getFilesDir(), "mid/long.mid"), 36, 0, 36, 4800);
		drumset.setCurrentFile(Gdx.files.d("mid").a("long.mid"));
		tap(driver, PLAY);
		assertTrue(drumset.isPlaying());
		// Menu during playback halts it and sets the play button's playing flag before switching
		// screens.
		tap(driver, MENU);
		assertFalse(drumset.isPlaying());
		assertTrue(GameAssets.game.screen.controls.playPauseButton.playing);
		assertSame(GameAssets.game.trackSelectScreen, currentScreen());
	}

	@Test
	public void exitFinishesButNotWhileRecording() {
		GameDriver driver = new GameDriver();
		tap(driver, RECORD);
		// Exit is refused with a toast while recording, and it finishes the activity once the
		// recording is stopped.
		tap(driver, EXIT);
		assertEquals("Please Stop record first", ShadowToast.getTextOfLatestToast());
		assertFalse(driver.activity.isFinishing());
		tap(driver, STOP);
		tap(driver, EXIT);
		assertTrue(driver.activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
	public void aWideScreenWidensTheWorld() {
		// 1280x720 is wider than 5:3, so the height stays 480 and the width grows to 480 × 16/9 ≈
		// 853.33.
		checkResized(853.33f, 480);
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
	public void aSquarerScreenHeightensTheWorld() {
		// 1024x768 is narrower than 5:3, so the width stays 800 and the height grows to 800 × 3/4
		// = 600.
		checkResized(800, 600);
	}

	/** The 800x480 world shows in a viewport of the given size, centred; the panel meets its top. */
	static void checkResized(float width, float height) {
		GameDriver driver = new GameDriver();
		GameScreen screen = GameAssets.game.screen;
		World world = ReflectionHelpers.getField(screen, "world");
		assertEquals(width, world.camera.j, 0.01f);
		assertEquals(height, world.camera.k, 0.01f);
		Object background = ReflectionHelpers.getField(screen, "background");
		assertEquals(width, ReflectionHelpers.<Float>callInstanceMethod(background, "getWidth"), 0.01f);
		// The background and panel shift by half the difference from 800 so the world stays
		// centred. For 853.33 that is about -26.67.
		assertEquals((800 - width) / 2, ReflectionHelpers.<Float>callInstanceMethod(background, "getX"), 0.01f);
		float top = 240 + height / 2;
		// The panel sits 64 below the viewport top, which is 240 plus half the height. For 600
		// that is 540 - 64 = 476.
		assertEquals(top - 64, screen.controls.panelY, 0.01f);
		assertEquals((800 - width) / 2, screen.controls.panelX, 0.01f);
		Vector3 corner = new Vector3(0, driver.view.getHeight(), 0);
		world.toWorldCoords(corner);
		assertEquals(400 - width / 2, corner.x, 0.5f);
		assertEquals(240 - height / 2, corner.y, 0.5f);

		float scale = driver.view.getHeight() / height;
		// Converts the kick's world point to screen pixels: subtract the viewport's left edge,
		// measure y down from the viewport top, then scale by view height over world height.
		driver.tap((KICK[0] - (400 - width / 2)) * scale, (top - KICK[1]) * scale);
		assertEquals(asList("kick.ogg"), sounds());
	}
}
