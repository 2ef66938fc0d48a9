// Stand-in for the ads SDK's InterstitialAd, written for this project: loads succeed at once and
// showing starts the stand-in AdActivity.
package com.google.ads;

import android.app.Activity;
import android.content.Intent;

public class InterstitialAd {
    private final Activity activity;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads: ready at once, reports received. */
    public void a(AdRequest request) {
        ready = true;
        if (listener != null) {
            listener.a();
        }
    }

    /** True when loaded and not shown yet. */
    public boolean a() {
        return ready;
    }

    /** Shows, if ready: starts AdActivity and reports present. */
    public void b() {
        if (!ready) {
            return;
        }
        ready = false;
        AdActivity.pending = this;
        activity.startActivity(new Intent(activity, AdActivity.class)
                .putExtra(AdActivity.ACTION_EXTRA, AdActivity.INTERSTITIAL));
        if (listener != null) {
            listener.b();
        }
    }

    /** Stops loading: loads finish at once, so there is nothing to stop. */
    public void c() {
    }

    void dismissed() {
        if (listener != null) {
            listener.c();
        }
    }

    public AdListener getAdListener() {
        return listener;
    }
}
