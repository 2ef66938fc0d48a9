/*
 * A Drumset whose onStop, only when playback finished on its own, locks the screen's stop button
 * and puts the play button back to its play icon; onStop(false) changes nothing.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selmebex.drumfreedom.sprite.Drumset;

final class FinishAwareDrumset extends Drumset {
	final GameScreen screen;

	FinishAwareDrumset(final GameScreen screen, final TextureAtlas atlas) {
		super(atlas);
		this.screen = screen;
	}

	@Override
	public final void onStop(final boolean finished) {
		if (finished) {
			// Playback finished
			screen.controls.stopButton.setLocked(true);
			screen.controls.playPauseButton.setPlaying(true);
		}
	}
}
