/*
 * The constructor starts loading one interstitial and attaches ReloadingAdListener. Each public
 * method posts a runnable holding this controller, which reads its activity, interstitial or
 * rateIntent when it runs on the UI thread.
 */
package com.selmebex.drumfreedom;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.selmebex.drumfreedom.platform.Callback;

/**
 * Platform callback: showInterstitial shows a loaded interstitial, onMessage toasts, and showRate
 * opens the store page.
 */
public final class AdController implements Callback {
	
	InterstitialAd interstitial;

	static String storeUrl;
	
	Activity activity;
	
	/**
	 * Null until RateRunnable first runs; it then holds the intent that later runs reuse.
	 */
	Intent rateIntent;

	public AdController(Activity activity) {
		this.activity = activity;

		interstitial = new InterstitialAd(activity, "YOUR_AD_UNIT_ID");
		
		AdRequest adRequest = new AdRequest();

		interstitial.a(adRequest);
		
		interstitial.a(new ReloadingAdListener(this));
		
		// Static, so RateRunnable reads it as its web fallback; each new controller overwrites it
		// with its own package name.
		storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}

	@Override
	public void showInterstitial() {
		// When the ad isn't ready the call does nothing; nothing is queued for later.
		if(interstitial.a()) {
			activity.runOnUiThread(new ShowInterstitialRunnable(this));
		}
	}
	
	@Override
	public void onMessage(String message) {
		// Toasts directly on the main thread and posts ToastRunnable from any other thread.
		if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		} else {
			activity.runOnUiThread(new ToastRunnable(this, message));
		}    	
	}

	@Override
	public void showRate() {
		activity.runOnUiThread(new RateRunnable(this));
	}
	
}
