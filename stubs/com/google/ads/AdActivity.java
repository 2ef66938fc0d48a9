// Stand-in for the ads SDK's full-screen AdActivity, written for this project: it shows nothing, and
// when it is destroyed it reports the interstitial it showed as dismissed.
package com.google.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AdActivity extends Activity {
    /** Intent extra: the action (a String). */
    public static final String ACTION_EXTRA = "com.google.ads.action";
    /** Intent extra: the parameter map (a HashMap of Strings). */
    public static final String PARAMS_EXTRA = "com.google.ads.params";
    /** The action InterstitialAd starts this activity with. */
    public static final String INTERSTITIAL = "interstitial";

    static InterstitialAd pending;
    private InterstitialAd shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (INTERSTITIAL.equals(getIntent().getStringExtra(ACTION_EXTRA))) {
            shown = pending;
            pending = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shown != null) {
            InterstitialAd ad = shown;
            shown = null;
            ad.dismissed();
        }
    }

    public static class StaticMethodWrapper {
        public StaticMethodWrapper() {
        }

        /** Starts AdActivity from the manager's activity with the action and parameters as extras. */
        public static void a(com.google.ads.internal.d manager, com.google.ads.internal.e params) {
            Activity activity = manager.getActivity();
            activity.startActivity(new Intent(activity, AdActivity.class)
                    .putExtra(ACTION_EXTRA, params.getAction())
                    .putExtra(PARAMS_EXTRA, params.getParams()));
        }
    }
}
