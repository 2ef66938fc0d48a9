/*
 * Handles the play/pause button: with no current file it returns to the menu; otherwise it pauses
 * a playing Drumset, or unlocks stop and starts playback.
 */
package com.selmebex.drumfreedom.screens;

final class PlayAction implements GameScreen.ButtonListener {
	final GameScreen.ControlPanel controls;

	PlayAction(final GameScreen.ControlPanel controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick() {
		if (controls.gameScreen.game.screen.drumset.getCurrentFile() == null) {
			// Can't start playback, return to menu
			controls.returnToMenu();
			controls.playPauseButton.setPlaying(true);
		} else if (controls.gameScreen.drumset.isPlaying()) {
			// Pause
			controls.gameScreen.drumset.halt();
		} else {
			// Run track
			controls.stopButton.setLocked(false);
			controls.gameScreen.drumset.play();

		}
	}
}
