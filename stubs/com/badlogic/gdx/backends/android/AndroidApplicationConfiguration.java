/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.backends.android;

/**
 * Settings of the GL surface; the stand-in has none to apply.
 */
public final class AndroidApplicationConfiguration {
	public boolean a, i, j, m;
	public int n;
}
