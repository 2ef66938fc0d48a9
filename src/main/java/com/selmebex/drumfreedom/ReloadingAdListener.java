package com.selmebex.drumfreedom;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Only the dismiss callback, c(), acts. It requests a fresh interstitial on the owner so a later
 * showInterstitial can show one.
 */
final class ReloadingAdListener implements AdListener {
	
	final AdController owner;

	ReloadingAdListener(AdController owner) {
		this.owner = owner;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(AdRequest.ErrorCode errorCode) {
	}

	@Override
	public void b() {

	}

	// Load a new interstitial
	@Override
	public void c() {
		AdRequest adRequest = new AdRequest();

		owner.interstitial.a(adRequest);
	}

	@Override
	public void d() {
	}
}
