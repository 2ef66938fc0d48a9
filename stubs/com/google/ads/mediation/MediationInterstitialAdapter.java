// Stand-in for the ads SDK's MediationInterstitialAdapter, written for this project.
package com.google.ads.mediation;

import android.app.Activity;

public interface MediationInterstitialAdapter {
    /** Destroy. */
    void a();

    /** The network extras class. */
    Class<? extends NetworkExtras> b();

    /** The server parameters class. */
    Class<? extends MediationServerParameters> c();

    /** Request an interstitial. */
    void a(MediationInterstitialListener listener, Activity activity, MediationServerParameters serverParameters,
            MediationAdRequest request, NetworkExtras extras);

    /** Show the interstitial. */
    void e();
}
