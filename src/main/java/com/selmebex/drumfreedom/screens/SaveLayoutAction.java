package com.selmebex.drumfreedom.screens;

final class SaveLayoutAction implements GameScreen.ButtonListener {
	final GameScreen.ControlPanel controls;

	SaveLayoutAction(final GameScreen.ControlPanel controls) {
		this.controls = controls;
	}

	/**
	 * Does nothing outside setup mode, where the save button is locked anyway, since ArrangeAction
	 * unlocks it only on entering setup.
	 */
	@Override
	public final void onClick() {
		if (controls.gameScreen.drumset.isSetup()) {
			// Disable setup mode when button is clicked
			controls.saveButton.setLocked(true);
			controls.gameScreen.drumset.enablePlay();
			controls.playPauseButton.setLocked(false);
			controls.arrangeButton.setSelected(false);
			controls.stopButton.setLocked(controls.stopWasLocked);
			controls.recordButton.setLocked(false);

			// Save changes
			controls.gameScreen.drumset.saveLayout();
		}
	}
}
