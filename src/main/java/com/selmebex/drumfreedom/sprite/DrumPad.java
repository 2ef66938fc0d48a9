package com.selmebex.drumfreedom.sprite;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A drum pad sprite: a touch on it, a key or a track note plays its sound and tells its
 * {@link PlayCallback}.
 */
public abstract class DrumPad extends Sprite {

	/**
	 * Told each time the pad is played, so a recording can store the note.
	 */
	public static interface PlayCallback {
		void played();
	}

	private PlayCallback playCallback = null;

	public DrumPad(TextureRegion r) {
		super(r);
	}

	/**
	 * Plays the pad when the point hits it, and returns whether it did.
	 */
	public final boolean touch(float pX, float pY) {
		boolean hit = hitTest(pX, pY);
		if (hit) {
			trigger();
		}

		return hit;
	}

	public final void trigger() {
		playSound();
		if (playCallback != null) {
			playCallback.played();
		}
	}

	public final void setPlayCallback(PlayCallback playCallback) {
		this.playCallback = playCallback;
	}

	public abstract boolean hitTest(float pointX, float pointY);

	public abstract void updateBounds();

	protected abstract void playSound();
}
