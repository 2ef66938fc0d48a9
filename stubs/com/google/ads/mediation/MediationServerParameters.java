// Stand-in for the ads SDK's MediationServerParameters, written for this project.
package com.google.ads.mediation;

public abstract class MediationServerParameters {
}
