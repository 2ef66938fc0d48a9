package com.selmebex.drumfreedom.screens;

final class ArrangeAction implements GameScreen.ButtonListener {
	final GameScreen.ControlPanel controls;

	ArrangeAction(final GameScreen.ControlPanel controls) {
		this.controls = controls;
	}

	/**
	 * Toggles setup mode. Entering stores stop's lock state in stopWasLocked; leaving restores
	 * it and calls loadLayout, whereas the saveButton path calls saveLayout.
	 */
	@Override
	public final void onClick() {
		if (controls.gameScreen.drumset.isSetup()) {
			controls.saveButton.setLocked(true);
			controls.gameScreen.drumset.enablePlay();
			controls.playPauseButton.setLocked(false);
			controls.recordButton.setLocked(false);
			controls.stopButton.setLocked(controls.stopWasLocked);
			controls.arrangeButton.setSelected(false);

			controls.gameScreen.drumset.loadLayout();
		} else {
			controls.arrangeButton.setSelected(true);
			controls.playPauseButton.setLocked(true);
			controls.recordButton.setLocked(true);
			controls.stopWasLocked = controls.stopButton.locked;
			controls.stopButton.setLocked(true);
			controls.saveButton.setLocked(false);
			controls.gameScreen.drumset.enableSetup();
		}
	}

}
