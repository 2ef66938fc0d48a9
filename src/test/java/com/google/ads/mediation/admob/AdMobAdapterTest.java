/*
 * Calls AdMobAdapter through its mediation entry points and records every listener callback as a
 * string in a Calls list, so that order and error codes are checked with one list comparison.
 * requestBanner sends the shared server parameters and request, then returns whatever adapter.d()
 * gives, cast to AdView. Tests change server and request between calls to vary what is sent.
 */
package com.google.ads.mediation.admob;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View.MeasureSpec;

import com.google.ads.*;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.mediation.*;
import com.google.ads.util.AdUtil;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** AdMobAdapter called as the ads SDK's mediation calls it. */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest {
	/** Records the listener calls. */
	static class Calls extends ArrayList<String> implements MediationBannerListener, MediationInterstitialListener {
		/**
		 * The banner and interstitial overloads log identical strings, so the two lists read
		 * alike.
		 */
		public void a(MediationBannerAdapter a) { add("received"); }
		public void a(MediationInterstitialAdapter a) { add("received"); }
		public void a(MediationBannerAdapter a, ErrorCode e) { add("failed " + e); }
		public void a(MediationInterstitialAdapter a, ErrorCode e) { add("failed " + e); }
		public void a() { add("present"); }
		public void b() { add("dismiss"); }
		public void c() { add("leave"); }
		public void d() { add("click"); }
	}

	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final AdMobAdapter adapter = new AdMobAdapter();
	final Calls banner = new Calls(), interstitial = new Calls();
	final AdMobAdapterServerParameters server = new AdMobAdapterServerParameters();
	MediationAdRequest request = new MediationAdRequest(null, null, null, null, false);

	AdView requestBanner(AdSize size, AdMobAdapterExtras extras) {
		adapter.a(banner, activity, server, size, request, extras);
		return (AdView) adapter.d();
	}

	/** In dp, in a 1000 dp wide parent. */
	static String size(AdView view) {
		// AT_MOST 1000 lets a full-width size grow to the parent's 1000 and caps anything wider.
		// The height is left unspecified, so the view reports its own.
		view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
		return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
	}

	@Test
	public void bannerTakesTheLargestFittingSizeAndLoadsTheAdMobRequest() {
		// The first request has a false last MediationAdRequest argument and server.b unset, so
		// only the two fixed extras and no test devices are expected. The second sets both and
		// expects the mad_hac extra and a set holding AdUtil.a(activity).
		AdRequest sent = requestBanner(new AdSize(500, 100), null).getRequest();
		assertEquals(Map.of("_norefresh", "t", "gw", 1), sent.getNetworkExtras(AdMobAdapterExtras.class).getExtras());
		assertEquals(Set.of(), sent.getTestDevices());
		server.b = "house";
		request = new MediationAdRequest(null, null, null, null, true);
		AdView view = requestBanner(new AdSize(500, 100), null);
		// 500x100 is asked for, but 468x60 comes back, the largest candidate that fits inside it.
		assertEquals("468x60", size(view));
		sent = view.getRequest();
		assertEquals(Map.of("_norefresh", "t", "gw", 1, "mad_hac", "house"),
				sent.getNetworkExtras(AdMobAdapterExtras.class).getExtras());
		assertEquals(Set.of(AdUtil.a(activity)), sent.getTestDevices());

		// Full width, auto height, or extras that ask for it keep the given size.
		assertEquals("1000x100", size(requestBanner(new AdSize(-1, 100), null)));
		assertEquals("400x50", size(requestBanner(new AdSize(400, -2), null)));
		AdMobAdapterExtras keep = new AdMobAdapterExtras() { public boolean c() { return true; } };
		assertEquals("500x100", size(requestBanner(new AdSize(500, 100), keep)));
	}

	@Test
	public void bannerThatFitsNoCandidateIsNoFill() {
		// 300x40 fits no candidate, so no view is returned and the listener hears NO_FILL.
		assertNull(requestBanner(new AdSize(300, 40), null));
		assertEquals(asList("failed NO_FILL"), banner);
	}

	@Test
	public void interstitialShowsAndBothAdsForwardTheirEvents() {
		adapter.a(interstitial, activity, server, request, null);
		adapter.e();
		// Building and then destroying the started AdActivity gives the present and dismiss
		// entries that follow received.
		Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().destroy();
		AdListener sdk = ReflectionHelpers.<InterstitialAd>getField(adapter, "d").getAdListener();
		sdk.a(ErrorCode.NETWORK_ERROR);
		sdk.d();
		assertEquals(asList("received", "present", "dismiss", "failed NETWORK_ERROR", "leave"), interstitial);

		sdk = requestBanner(AdSize.b, null).getAdListener();
		sdk.a(ErrorCode.INTERNAL_ERROR);
		sdk.b();
		sdk.c();
		sdk.d();
		assertEquals(asList("received", "failed INTERNAL_ERROR", "click", "present", "dismiss", "leave"), banner);
	}

	@Test
	public void destroyEndsBothAdsOnlyOnce() {
		AdView view = requestBanner(AdSize.b, null);
		adapter.a(interstitial, activity, server, request, null);
		// adapter.a() with no arguments destroys the banner view. A second call throws
		// IllegalStateException.
		adapter.a();
		assertTrue(view.isDestroyed());
		assertThrows(IllegalStateException.class, adapter::a);
	}
}
