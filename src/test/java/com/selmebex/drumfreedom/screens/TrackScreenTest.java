/*
 * Robolectric tests that drive the track select screen through taps and keys on the game's view,
 * in a landscape 800 by 480 dp configuration. Each test writes MIDI files into the app's "mid"
 * folder and opens the screen from the drum screen's menu. The tests read the screen's private
 * widgets by reflection, then check the listed rows, preview sounds, selection, deletion, the
 * status text and the drum screen's current file.
 */
package com.selmebex.drumfreedom.screens;

import static com.selmebex.drumfreedom.GameDriver.await;
import static com.selmebex.drumfreedom.GameDriver.awaitSounds;
import static com.selmebex.drumfreedom.GameDriver.sounds;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.selmebex.drumfreedom.GameAssets;
import com.selmebex.drumfreedom.GameDriver;
import com.selmebex.drumfreedom.widget.TransportButton;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The track screen, reached by the drum screen's menu button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TrackScreenTest {
	/**
	 * JUnit makes a new test object for each test, so each test starts with its own driver and
	 * activity.
	 */
	GameDriver driver = new GameDriver();

	/**
	 * Writes "mid/<name>.mid" under the activity's files folder; the calls below pass the varargs
	 * in pairs such as 36, 0.
	 */
	File track(String name, int... noteTicks) throws Exception {
		return GameDriver.track(new File(driver.activity.getFilesDir(), "mid/" + name + ".mid"), noteTicks);
	}

	/**
	 * Returns the same screen object on every call, so a test can keep its first reference and
	 * reopen the screen later.
	 */
	TrackSelectScreen open() {
		DrumScreenTest.tap(driver, DrumScreenTest.MENU);
		return GameAssets.game.trackSelectScreen;
	}

	/**
	 * Row names come from FileHandle.h, the file name without its extension, so "alpha.mid" lists
	 * as "alpha".
	 */
	static List<String> rows(TrackSelectScreen screen) {
		List<String> names = new ArrayList<String>();
		for (TransportButton row : rowButtons(screen)) {
			names.add(row.getFileBox().getFile().h());
		}
		return names;
	}

	static Array<TransportButton> rowButtons(TrackSelectScreen screen) {
		return ReflectionHelpers.getField(screen.trackList, "buttons");
	}

	static Button toggle(TrackSelectScreen screen, int row) {
		return ReflectionHelpers.getField(rowButtons(screen).a(row), "toggleButton");
	}

	void select(TrackSelectScreen screen, int row) {
		driver.tap(rowButtons(screen).a(row).getFileBox());
	}

	/**
	 * Two reflective reads: the screen's private status label, then that label's private text.
	 */
	static String status(TrackSelectScreen screen) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "statusLabel"), "text");
	}

	@Test
	public void listsTheTracksEachTimeItShows() throws Exception {
		TrackSelectScreen screen = open();
		// The empty label's f() is the list while no track exists and null once rows are shown, as
		// the asserts below check.
		Actor emptyLabel = ReflectionHelpers.getField(screen.trackList, "emptyLabel");
		assertSame(screen.trackList, emptyLabel.f());
		assertEquals("Drum Screen Active Track:   \"none\"", status(screen));

		// The files are written only after leaving, so the second open shows that the list is
		// rebuilt each time the screen shows.
		driver.tap(screen.goButton);
		track("beta", 38, 0);
		track("alpha", 36, 0);
		new File(driver.activity.getFilesDir(), "mid/notes.txt").createNewFile();
		GameAssets.game.screen.drumset.setCurrentFile(com.badlogic.gdx.Gdx.files.d("mid/beta.mid"));
		open();
		// Rows come back sorted although beta was written first, and notes.txt is left out for
		// lacking the .mid suffix.
		assertEquals(asList("alpha", "beta"), rows(screen));
		assertEquals(rowButtons(screen).a(0).i(), rowButtons(screen).a(1).i(), 0f);
		assertNull(emptyLabel.f());
		assertEquals("Drum Screen Active Track:   \"beta\"", status(screen));
	}

	@Test
	public void previewsOneTrackAtATime() throws Exception {
		track("alpha", 36, 0, 36, 480);
		track("beta", 38, 0, 42, 240);
		// A .mid file whose bytes are not a track, used at row 2 to check that its preview plays
		// nothing.
		Files.write(new File(driver.activity.getFilesDir(), "mid/gamma.mid").toPath(), "no track".getBytes());
		TrackSelectScreen screen = open();
		driver.tap(toggle(screen, 0));
		awaitSounds(1);
		// Starting a second preview unchecks the first at once; beta then plays to its end and its
		// toggle unchecks itself.
		driver.tap(toggle(screen, 1));
		assertFalse(toggle(screen, 0).isChecked());
		await(() -> !toggle(screen, 1).isChecked());
		// The wait gives alpha's note at tick 480 time to sound if the first preview had not
		// stopped.
		Thread.sleep(400);
		assertEquals(asList("kick.ogg", "snare.ogg", "hihatclosed.ogg"), sounds());
		driver.tap(toggle(screen, 2)); // a file that is no track plays nothing
		Thread.sleep(100);
		// Empty, because each sounds() call returns what was recorded since the previous call.
		assertEquals(asList(), sounds());
	}

	@Test
	public void setAsActiveBecomesTheDrumTrackOnLeaving() throws Exception {
		track("alpha", 36, 0);
		track("beta", 38, 0);
		TrackSelectScreen screen = open();
		select(screen, 0);
		new File(driver.activity.getFilesDir(), "mid/alpha.mid").delete();
		driver.tap(screen.setActiveButton); // a file gone meanwhile is not taken
		assertNull(screen.selectedFile);
		assertEquals("Drum Screen Active Track:   \"none\"", status(screen));
		select(screen, 1);
		driver.tap(screen.setActiveButton);
		assertEquals("Drum Screen Active Track:   \"beta\"", status(screen));
		// Set as active only changes the status label; the drum screen takes the track when the go
		// button leaves.
		assertNull(GameAssets.game.screen.drumset.getCurrentFile());
		driver.tap(screen.goButton);
		assertEquals("beta", GameAssets.game.screen.drumset.getCurrentFile().h());
		track("alpha", 36, 0);
		open();
		select(screen, 0);
		driver.tap(screen.setActiveButton);
		driver.tap(screen.goButton);
		assertEquals("alpha", GameAssets.game.screen.drumset.getCurrentFile().h());
		// Drains the sounds recorded so far, so only the drum screen's playback is checked next.
		sounds();
		DrumScreenTest.tap(driver, DrumScreenTest.PLAY);
		awaitSounds(1);
		assertEquals(asList("kick.ogg"), sounds());
	}

	@Test
	public void multiselectSelectsSeveralRows() throws Exception {
		track("alpha", 36, 0);
		track("beta", 38, 0);
		track("gamma", 42, 0);
		TrackSelectScreen screen = open();
		// Select all stays disabled outside multiselect mode.
		assertTrue(ReflectionHelpers.<Boolean>getField(screen.selectAllButton, "disabled"));
		select(screen, 0);
		select(screen, 1);
		// Outside multiselect, a new selection replaces the old one, leaving only row 1 checked.
		assertEquals(asList(rowButtons(screen).a(1)), asList(screen.trackList.getChecked()));
		assertEquals(1, screen.trackList.getAllChecked().b);

		driver.tap(screen.multiselectButton);
		assertTrue(screen.multiselectButton.isChecked());
		assertFalse(ReflectionHelpers.<Boolean>getField(screen.selectAllButton, "disabled"));
		// Set as active is disabled while several rows may be selected.
		assertTrue(ReflectionHelpers.<Boolean>getField(screen.setActiveButton, "disabled"));
		select(screen, 0);
		assertEquals(2, screen.trackList.getAllChecked().b);
		driver.tap(screen.selectAllButton);
		assertEquals(3, screen.trackList.getAllChecked().b);
		driver.tap(screen.deselectAllButton);
		assertEquals(0, screen.trackList.getAllChecked().b);
		driver.key(KeyEvent.KEYCODE_BACK);
		open(); // still in multiselect
		select(screen, 0);
		select(screen, 1);
		assertEquals(2, screen.trackList.getAllChecked().b);
		select(screen, 1);
		select(screen, 0); // the last selected row can be unselected too
		assertEquals(0, screen.trackList.getAllChecked().b);

		select(screen, 0);
		select(screen, 2);
		// Leaving multiselect clears every check; afterwards single selection applies again.
		driver.tap(screen.multiselectButton);
		assertEquals(0, screen.trackList.getAllChecked().b);
		assertTrue(ReflectionHelpers.<Boolean>getField(screen.selectAllButton, "disabled"));
		select(screen, 0);
		select(screen, 2);
		assertEquals(asList(rowButtons(screen).a(2)), asList(screen.trackList.getChecked()));
	}

	@Test
	public void deleteAsksFirstAndClearsTheActiveTrackIfDeleted() throws Exception {
		track("alpha", 36, 0);
		track("beta", 38, 0);
		File folder = new File(driver.activity.getFilesDir(), "mid");
		TrackSelectScreen screen = open();
		// With nothing selected, delete opens no dialog.
		driver.tap(screen.deleteButton);
		assertNull(screen.deleteDialog);

		select(screen, 0);
		// Alpha becomes the active track here, so that deleting beta keeps it while deleting alpha
		// later clears it.
		driver.tap(screen.setActiveButton);
		select(screen, 1);
		driver.tap(screen.deleteButton);
		List<Actor> dialog = ReflectionHelpers.getField(screen.deleteDialog, "children");
		assertEquals("Confirm", ReflectionHelpers.getField(dialog.get(0), "text"));
		// The button list is read once and tapped again below, so the test relies on the same
		// dialog and buttons being reused.
		List<Actor> buttons = ReflectionHelpers.getField(screen.deleteDialog.C(), "children");
		driver.tap(buttons.get(1)); // No
		assertNull(screen.deleteDialog.f());
		assertEquals(2, folder.list().length);

		driver.tap(screen.deleteButton);
		driver.tap(buttons.get(0)); // Yes
		assertEquals(asList("alpha"), rows(screen));
		assertEquals("alpha", GameAssets.game.screen.drumset.getCurrentFile().h());

		select(screen, 0);
		driver.tap(screen.deleteButton);
		driver.tap(buttons.get(0));
		assertEquals(0, folder.list().length);
		assertNull(GameAssets.game.screen.drumset.getCurrentFile());
		assertEquals("Drum Screen Active Track:   \"none\"", status(screen));
	}

	@Test
	public void goBackAndEscapeReturnAndStopThePreview() throws Exception {
		// The second note at tick 4800 keeps the preview running long enough to check it is still
		// going when Back is pressed.
		track("alpha", 36, 0, 36, 4800);
		TrackSelectScreen screen = open();
		driver.tap(toggle(screen, 0));
		assertTrue(screen.midiPlayer.isRunning());
		driver.key(KeyEvent.KEYCODE_BACK);
		assertSame(GameAssets.game.screen, DrumScreenTest.currentScreen());
		assertFalse(screen.midiPlayer.isRunning());
		assertFalse(toggle(screen, 0).isChecked());
		open();
		driver.key(KeyEvent.KEYCODE_ESCAPE);
		assertSame(GameAssets.game.screen, DrumScreenTest.currentScreen());
		open();
		driver.tap(screen.goButton);
		assertSame(GameAssets.game.screen, DrumScreenTest.currentScreen());
	}

	@Test
	public void rateOpensTheStorePage() {
		String market = "market://details?id=com.selmebex.drumfreedom";
		String web = "https://play.google.com/store/apps/details?id=com.selmebex.drumfreedom";
		// With checkActivities on, Robolectric throws when no activity resolves a started intent,
		// so with nothing registered the rate button reports the failure in a toast.
		shadowOf(driver.activity.getApplication()).checkActivities(true);
		TrackSelectScreen screen = open();
		driver.tap(screen.rateButton);
		assertEquals("Error Launching Rate", ShadowToast.getTextOfLatestToast());

		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(driver.activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		driver = new GameDriver();
		screen = open();
		driver.tap(screen.rateButton);
		// Two taps start two web intents: with only the web address resolving, every tap falls
		// back to it.
		driver.tap(screen.rateButton);
		assertEquals(web, shadowOf(driver.activity).getNextStartedActivity().getDataString());
		assertEquals(web, shadowOf(driver.activity).getNextStartedActivity().getDataString());

		shadowOf(driver.activity.getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), browser);
		driver = new GameDriver();
		screen = open();
		driver.tap(screen.rateButton);
		assertEquals(market, shadowOf(driver.activity).getNextStartedActivity().getDataString());
	}
}
