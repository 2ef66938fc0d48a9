/*
 * Holds an 800 by 480 world size and derives a viewport size from it and the two values read from
 * Gdx.b: at a ratio of at least the world's (within 0.01) the width grows, otherwise the height
 * grows.
 */
package com.selmebex.drumfreedom.camera;

import com.badlogic.gdx.Gdx;

/**
 * Represents a viewport over which the world is projected
 */
public final class Viewport {
	float worldWidth = 800f;
	float worldHeight = 480f;

	public float getWorldWidth() {
		return worldWidth;
	}
	
	public float getWorldHeight() {
		return worldHeight;
	}
	
	public float getViewportWidth() {
		float screenWidth = Gdx.b.e();
		float screenHeight = Gdx.b.f();

		float worldAspectRatio = worldWidth / worldHeight;
		float aspectRatio = screenWidth / screenHeight;
		float viewportHeight = worldHeight;
		float viewportWidth = worldWidth;
		// With the world ratio 800 / 480 and a ratio of 2, the width becomes 480 × 2 = 960; at 4 /
		// 3 the width stays 800 and getViewportHeight gives 800 / (4 / 3) = 600.
		if (aspectRatio > worldAspectRatio || Math.abs(aspectRatio - worldAspectRatio) < 0.01f) {
			viewportWidth = viewportHeight * aspectRatio;
		}
		
		return viewportWidth;
	}

	public float getViewportHeight() {
		float screenWidth = Gdx.b.e();
		float screenHeight = Gdx.b.f();

		float worldAspectRatio = worldWidth / worldHeight;
		float aspectRatio = screenWidth / screenHeight;
		float viewportHeight = worldHeight;
		float viewportWidth = worldWidth;
		if (!(aspectRatio > worldAspectRatio) && !(Math.abs(aspectRatio - worldAspectRatio) < 0.01f)) {
			viewportHeight = viewportWidth / aspectRatio;
		}
		
		return viewportHeight;
	}
}
