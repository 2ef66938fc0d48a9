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
		public static final int B = 30;
		public static final int C = 31;
		public static final int E = 33;
		public static final int F = 34;
		public static final int G = 35;
		public static final int H = 36;
		public static final int J = 38;
		public static final int L = 40;
		public static final int N = 42;
		public static final int O = 43;
		public static final int R = 46;
		public static final int T = 48;
		public static final int SPACE = 62;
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
