/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/**
 * The engine's globals, set by the Android backend before the game is created.
 */
public final class Gdx {
	public static Application a;
	public static Graphics b;
	public static Input d;
	public static GL20 g;
	public static Files files;
	public static Audio audio;
}
