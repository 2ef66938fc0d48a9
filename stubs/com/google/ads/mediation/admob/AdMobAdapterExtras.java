// Stand-in for the ads SDK's AdMobAdapterExtras, written for this project.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;
import java.util.Map;

public class AdMobAdapterExtras implements NetworkExtras {
    private final HashMap<String, Object> extras = new HashMap<>();

    public AdMobAdapterExtras() {
    }

    /** Copies the extras of another instance; null copies nothing. */
    public AdMobAdapterExtras(AdMobAdapterExtras other) {
        if (other != null) {
            extras.putAll(other.extras);
        }
    }

    public AdMobAdapterExtras a(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    /** True to skip the banner size check; false here. */
    public boolean c() {
        return false;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
