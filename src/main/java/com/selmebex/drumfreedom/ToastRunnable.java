/*
 * Shows the stored message as a short toast; AdController posts it to the UI thread when onMessage
 * comes from another thread.
 */
package com.selmebex.drumfreedom;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	
	final AdController owner;
	private final String message;

	ToastRunnable(AdController owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(owner.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
