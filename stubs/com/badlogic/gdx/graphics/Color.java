/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics;

/**
 * A colour: p red, q green, r blue and s alpha, from 0 to 1.
 */
public final class Color {
	public static final Color b = new Color(1, 1, 1, 1);
	public static final Color d = new Color(1, 0, 0, 1);
	public static final Color e = new Color(0, 1, 0, 1);
	public static final Color g = new Color(0, 0, 1, 1);
	public static final Color h = new Color(0.75f, 0.75f, 0.75f, 1);
	public static final Color i = new Color(0.5f, 0.5f, 0.5f, 1);

	public float p, q, r, s;

	public Color(float red, float green, float blue, float alpha) {
		p = red;
		q = green;
		r = blue;
		s = alpha;
	}

	public Color(Color color) {
		this(color.p, color.q, color.r, color.s);
	}
}
