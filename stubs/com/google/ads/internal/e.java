// Stand-in for the ads SDK's AdActivity launch parameters, written for this project.
package com.google.ads.internal;

import java.util.HashMap;

public class e {
    private final String action;
    private final HashMap<String, String> params;

    public e(String action, HashMap<String, String> params) {
        this.action = action;
        this.params = params;
    }

    public String getAction() {
        return action;
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
