// Stand-in for the ads SDK's MediationBannerAdapter, written for this project.
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

public interface MediationBannerAdapter {
    /** Destroy. */
    void a();

    /** The network extras class. */
    Class<? extends NetworkExtras> b();

    /** The server parameters class. */
    Class<? extends MediationServerParameters> c();

    /** Request a banner. */
    void a(MediationBannerListener listener, Activity activity, MediationServerParameters serverParameters,
            AdSize adSize, MediationAdRequest request, NetworkExtras extras);

    /** The banner view. */
    View d();
}
