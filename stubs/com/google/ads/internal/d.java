// Stand-in for the ads SDK's ad manager, written for this project: it only holds its activity.
package com.google.ads.internal;

import android.app.Activity;

public class d {
    private final Activity activity;

    public d(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
