/*
 * Pairs a Viewport with the GameCamera built on it and centres the camera on an 800 by 480 world;
 * centerCamera repeats that placement and calls camera.a().
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.math.Vector3;
import com.selmebex.drumfreedom.camera.GameCamera;
import com.selmebex.drumfreedom.camera.Viewport;

public final class World {
	public GameCamera camera;
	public Viewport viewport;

	/**
	 * These are separate from Viewport's equal sizes, and only centering reads them.
	 */
	public float worldWidth = 800f;
	public float worldHeight = 480f;

	public World() {
		viewport = new Viewport();
		camera = new GameCamera(viewport);
		// Set camera on center of screen
		camera.a.a(0.5f * worldWidth, 0.5f * worldHeight, 0);
		camera.a();
	}

	public final void centerCamera() {
		camera.a.a(0.5f * worldWidth, 0.5f * worldHeight, 0);
		camera.a();
	}

	public final void toWorldCoords(final Vector3 point) {
		camera.b(point);
	}
	
}
