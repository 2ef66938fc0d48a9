// Stand-in for the ads SDK's log helper, written for this project.
package com.google.ads.util;

import android.util.Log;

public final class b {
    /** Logs at debug level with the tag "Ads". */
    public static void a(String message) {
        Log.d("Ads", message);
    }
}
