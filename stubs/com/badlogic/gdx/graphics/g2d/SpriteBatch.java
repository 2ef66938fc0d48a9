/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Drawing does nothing: there is no renderer.
 */
public final class SpriteBatch {
	/** Sets the projection. */
	public void a(Matrix4 projection) {
	}

	/** Begins a batch. */
	public void b() {
	}

	/** Ends a batch. */
	public void c() {
	}
}
