// Stand-in for the ads SDK's MediationInterstitialListener, written for this project.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {
    /** Received an ad. */
    void a(MediationInterstitialAdapter adapter);

    /** Failed to receive an ad. */
    void a(MediationInterstitialAdapter adapter, AdRequest.ErrorCode errorCode);

    /** Present screen. */
    void a();

    /** Dismiss screen. */
    void b();

    /** Leave application. */
    void c();
}
