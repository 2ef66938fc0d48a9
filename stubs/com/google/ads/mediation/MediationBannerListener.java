// Stand-in for the ads SDK's MediationBannerListener, written for this project.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {
    /** Received an ad. */
    void a(MediationBannerAdapter adapter);

    /** Failed to receive an ad. */
    void a(MediationBannerAdapter adapter, AdRequest.ErrorCode errorCode);

    /** Present screen. */
    void a();

    /** Dismiss screen. */
    void b();

    /** Leave application. */
    void c();

    /** Click. */
    void d();
}
