// Stand-in for the ads SDK's NetworkExtras, written for this project.
package com.google.ads.mediation;

public interface NetworkExtras {
}
