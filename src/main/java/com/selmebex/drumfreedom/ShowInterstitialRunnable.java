package com.selmebex.drumfreedom;

/**
 * AdController.showInterstitial posts this to the UI thread after the interstitial reports ready.
 */
final class ShowInterstitialRunnable implements Runnable {
	
	final AdController owner;

	ShowInterstitialRunnable(AdController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.interstitial.b();
	}
}
