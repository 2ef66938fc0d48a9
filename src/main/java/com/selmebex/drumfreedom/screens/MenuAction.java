package com.selmebex.drumfreedom.screens;

final class MenuAction implements GameScreen.ButtonListener {
	final GameScreen.ControlPanel controls;

	MenuAction(final GameScreen.ControlPanel controls) {
		this.controls = controls;
	}

	/**
	 * Always returns to the menu; playback is halted first only when running.
	 */
	@Override
	public final void onClick() {
		// Halt any ongoing action and return to main menu
		if (controls.gameScreen.drumset.isPlaying()) {
			controls.playPauseButton.setPlaying(true);
			controls.gameScreen.drumset.halt();
		}
		controls.returnToMenu();
	}
}
