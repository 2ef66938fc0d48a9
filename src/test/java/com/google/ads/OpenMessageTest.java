/*
 * Calls the open handler z directly with a fresh Robolectric activity and checks what it starts or
 * logs. open copies the parameters into a mutable HashMap before the call, then returns the next
 * activity the shadow recorded, which is null when nothing was started.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** z, the "open" message handler, called as the ads SDK calls it. */
@RunWith(RobolectricTestRunner.class)
public class OpenMessageTest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	Intent open(Map<String, String> params) {
		new z().a(new com.google.ads.internal.d(activity), new HashMap<>(params), null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsAdActivityWithTheActionAndAllParameters() {
		// Each pair maps the a parameter to the expected action extra: play becomes intent, the
		// others pass through unchanged. The whole parameter map must come back as the params
		// extra.
		for (String[] c : new String[][] { { "webapp", "webapp" }, { "expand", "expand" }, { "play", "intent" } }) {
			Map<String, String> params = Map.of("a", c[0], "u", "http://x/");
			Intent intent = open(params);
			assertEquals(c[1], intent.getStringExtra(AdActivity.ACTION_EXTRA));
			assertEquals(params, intent.getSerializableExtra(AdActivity.PARAMS_EXTRA));
		}
	}

	@Test
	public void withoutAnActionLogsAndOpensNothing() {
		assertNull(open(Map.of("u", "http://x/")));
		ShadowLog.LogItem log = ShadowLog.getLogsForTag("Ads").get(0);
		// The log priority is compared as its integer, so the expected string begins with the
		// DEBUG constant's value.
		assertEquals(Log.DEBUG + " Could not get the action parameter for open GMSG.", log.type + " " + log.msg);
	}
}
