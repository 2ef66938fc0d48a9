/*
 * Declares three calls a platform implementation supplies: showInterstitial, onMessage with a
 * text, and showRate.
 */
package com.selmebex.drumfreedom.platform;

public interface Callback {
	public void showInterstitial();
	public void onMessage(final String msg);
	public void showRate();
}
