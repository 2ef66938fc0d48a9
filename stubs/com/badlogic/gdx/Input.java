/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

/**
 * Holds the processor that the backend hands touches and keys to.
 */
public final class Input {
	public InputProcessor processor;
	public boolean catchBack;

	public static final class Keys {
		public static final int BACK = 4;
		public static final int ESCAPE = 111;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	/** Catches the Back key, so it reaches the processor instead of closing the activity. */
	public void e() {
		catchBack = true;
	}
}
