// Stand-in for the ads SDK's AdMobAdapterServerParameters, written for this project.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.MediationServerParameters;

public class AdMobAdapterServerParameters extends MediationServerParameters {
    /** The ad unit id. */
    public String a;
    /** House ads. */
    public String b;
}
