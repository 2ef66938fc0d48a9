// Stand-in for the ads SDK's GMSG handler interface, written for this project.
package com.google.ads;

import android.webkit.WebView;

import java.util.HashMap;

public interface o {
    void a(com.google.ads.internal.d manager, HashMap<String, String> params, WebView webView);
}
