/*
 * Starts the app at 800x480 and checks its opening state. The layout is a RelativeLayout holding
 * the game view and an ad, the drum screen is current, and each pad named in the bundled default
 * layout file sits at that file's location.
 */
package com.selmebex.drumfreedom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.Array;
import com.google.ads.AdView;
import com.google.gson.Gson;
import com.selmebex.drumfreedom.sprite.Drumset;
import com.selmebex.drumfreedom.sprite.DrumPad;

import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest {
	@Test
	public void startsOnTheDrumScreenWithTheDefaultLayout() {
		GameDriver driver = new GameDriver();
		AdView ad = (AdView) driver.layout.getChildAt(1);
		assertTrue(driver.layout instanceof RelativeLayout);
		assertEquals(2, driver.layout.getChildCount());
		assertEquals(800, driver.view.getWidth());
		assertEquals(0, ad.getLeft());
		assertEquals(480, ad.getBottom());

		DrumGame game = GameAssets.game;
		assertSame(game.screen, ReflectionHelpers.getField(game, "current"));
		GameDriver.frames(500);
		Object controls = ReflectionHelpers.getField(game.screen, "controls");
		Object arrow = ReflectionHelpers.getField(controls, "arrowButton");
		Object sprite = ReflectionHelpers.getField(arrow, "sprite");
		// The frames(500) wait lets the panel settle before the arrow sprite is read. The expected
		// 180 is the value a() returns then.
		assertEquals(180f, ReflectionHelpers.<Float>callInstanceMethod(sprite, "a"), 0f);

		Drumset.DrumData[] layout = new Gson().fromJson(new InputStreamReader(getClass().getClassLoader()
				.getResourceAsStream("data/drumDefault/drumset.saved")), Drumset.DrumData[].class);
		Array<DrumPad> pads = ReflectionHelpers.getField(game.screen.drumset, "pads");
		assertEquals(13, layout.length);
		for (Drumset.DrumData data : layout) {
			for (DrumPad pad : pads) {
				// Pads are matched to entries by fully qualified class name, since className is
				// compared with getName(). An entry naming no pad checks nothing.
				if (pad.getClass().getName().equals(data.className)) {
					assertEquals(data.className, data.location.x, pad.b(), 0f);
					assertEquals(data.className, data.location.y, pad.c(), 0f);
				}
			}
		}
	}
}
