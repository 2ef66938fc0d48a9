/*
 * On the first run this builds a market-scheme intent; if no activity handles it, a web intent
 * from AdController.storeUrl replaces it, and if that fails too, a toast is shown. The intent is
 * kept in owner.rateIntent, so later runs reuse whichever intent was assigned last.
 */
package com.selmebex.drumfreedom;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class RateRunnable implements Runnable {
	
	final AdController owner;
		
	RateRunnable(AdController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {		
		if(owner.rateIntent == null) {
			Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
			owner.rateIntent = new Intent(Intent.ACTION_VIEW, uri);

			try {
				owner.activity.startActivity(owner.rateIntent);
			} catch (ActivityNotFoundException e) {
				try {
					owner.rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdController.storeUrl));
					owner.activity.startActivity(owner.rateIntent);
				} catch (Exception ex) {
					Toast.makeText(owner.activity, "Error Launching Rate", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Later runs don't fall back to the web intent; any failure here only shows the toast.
			try {
				owner.activity.startActivity(owner.rateIntent);
			} catch (Exception ex) {
				Toast.makeText(owner.activity, "Error Launching Rate", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
