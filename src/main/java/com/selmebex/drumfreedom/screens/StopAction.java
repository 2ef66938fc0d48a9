/*
 * Handles the stop button. While recording, it saves the take to the handle game.trackFolder.a
 * returns for a date-formatted name plus .mid, restores the other buttons and shows a toast.
 * Otherwise it locks stop, stops the Drumset and resets the play icon.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.files.FileHandle;

import java.text.SimpleDateFormat;
import java.util.Date;

final class StopAction implements GameScreen.ButtonListener {
	final GameScreen.ControlPanel controls;
	private final SimpleDateFormat dateFormat;

	StopAction(final GameScreen.ControlPanel controls) {
		this.controls = controls;
		// The pattern gives the full month name, a two-digit day and a four-digit year, then hour,
		// minute and second with underscores between the time fields.
		this.dateFormat = new SimpleDateFormat("MMMM dd yyyy HH_mm_ss");
	}

	@Override
	public final void onClick() {
		if (controls.gameScreen.drumset.isRecording()) {
			/* Save the recording */
			controls.recordButton.setSelected(false);

			String filename = dateFormat.format(new Date());
			FileHandle handle = controls.gameScreen.game.trackFolder.a(filename
					+ ".mid");
			controls.gameScreen.drumset.saveRecording(handle);

			/* Transition states to default */
			controls.playPauseButton.setLocked(false);
			// Restores the stop lock state that RecordStartListener stored in stopWasLocked.
			controls.stopButton.setLocked(controls.stopWasLocked);
			controls.arrangeButton.setLocked(false);
			controls.menuButton.setLocked(false);

			/* Notify user */
			controls.gameScreen.game.showToast("Track saved as "
					+ filename);
		} else {
			// Stop playback
			controls.stopButton.setLocked(true);
			controls.gameScreen.drumset.stop();
			controls.playPauseButton.setPlaying(true);
		}
	}
}
