package com.selmebex.drumfreedom.sprite;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A nine patch stretched over a rectangle, kept so the screen can size it to the viewport.
 */
public final class BackgroundSprite {
	private final NinePatch patch;
	private float x, y, width, height;

	public BackgroundSprite(NinePatch patch) {
		this.patch = patch;
	}

	public final void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public final void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public final float getX() {
		return x;
	}

	public final float getY() {
		return y;
	}

	public final float getWidth() {
		return width;
	}

	public final float getHeight() {
		return height;
	}

	public final void draw(SpriteBatch batch) {
		patch.draw(batch, x, y, width, height);
	}
}
