/*
 * Covers behaviour tied to the Android platform: which screen switches show an interstitial,
 * toasts posted from another thread, and what is printed while a track plays. Each test starts a
 * fresh GameDriver and reads results from Robolectric shadows or a captured System.out.
 */
package com.selmebex.drumfreedom;

import static com.selmebex.drumfreedom.GameDriver.awaitSounds;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.google.ads.AdActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlatformTest {
	@Test
	public void interstitialShowsOnSwitchesOneFiveTenFourteenNineteenOnceLoaded() {
		GameDriver driver = new GameDriver();
		List<Integer> shown = new ArrayList<Integer>();
		for (int screenSwitch = 1; screenSwitch <= 23; screenSwitch++) {
			// Odd switches tap the menu button and even ones press back, so the count covers
			// screen changes in both directions.
			if (screenSwitch % 2 == 1) {
				driver.tapWorld(367, 448); // menu
			} else {
				driver.key(KeyEvent.KEYCODE_BACK);
			}
			Intent ad = shadowOf(driver.activity).getNextStartedActivity();
			if (ad != null) {
				shown.add(screenSwitch);
				if (screenSwitch < 19) {
					// Dismissed, so a new one loads; the one of switch 19 stays open and 23 shows none.
					Robolectric.buildActivity(AdActivity.class, ad).setup().destroy();
				}
			}
		}
		assertEquals(asList(1, 5, 10, 14, 19), shown);
	}

	@Test
	public void messagesToastFromAnyThread() throws Exception {
		new GameDriver();
		GameAssets.game.showToast("on the main thread");
		assertEquals("on the main thread", ShadowToast.getTextOfLatestToast());
		Thread worker = new Thread(() -> GameAssets.game.showToast("from a worker"));
		worker.start();
		worker.join();
		// The worker's toast only appears after the main looper runs, which is why frames(10)
		// comes before the check.
		GameDriver.frames(10);
		assertEquals("from a worker", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playingPrintsTheDetailsOfNote36() throws Exception {
		GameDriver driver = new GameDriver();
		// The track has note 38 at tick 120 and note 36 at tick 240. Only the note 36 event is
		// printed: delta 120 from the earlier note, tick 240, velocity 100.
		GameDriver.track(new File(driver.activity.getFilesDir(), "mid/t.mid"), 38, 120, 36, 240);
		GameAssets.game.screen.drumset.setCurrentFile(Gdx.files.d("mid/t.mid"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			driver.tapWorld(32, 448); // play
			awaitSounds(2);
			// The pad plays before the printout, so wait for its eight lines too.
			GameDriver.await(() -> printed.toString().split("\\R").length == 8);
		} finally {
			// Restoring System.out in finally keeps a timeout from leaving later tests writing
			// into the buffer.
			System.setOut(out);
		}
		assertEquals(asList("snare.ogg", "kick.ogg"), GameDriver.sounds());
		String line = "===================\n";
		assertEquals(line + "Delta:120\nChannel:9\nSize:4\nTick240\nType:9\nVelo:100\n" + line,
				printed.toString().replace(System.lineSeparator(), "\n"));
	}
}
