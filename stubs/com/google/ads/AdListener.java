// Stand-in for the ads SDK's AdListener, written for this project.
package com.google.ads;

public interface AdListener {
    /** Received an ad. */
    void a();

    /** Failed to receive an ad. */
    void a(AdRequest.ErrorCode errorCode);

    /** Present screen. */
    void b();

    /** Dismiss screen. */
    void c();

    /** Leave application. */
    void d();
}
