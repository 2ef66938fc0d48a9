/*
 * Starts a recording from the control panel, and does nothing if the record button is already
 * selected. Any playback is halted first. After that, of the panel's transport buttons only stop
 * stays unlocked, and the stop button's previous lock state is saved in stopWasLocked.
 */
package com.selmebex.drumfreedom.screens;

final class RecordStartListener implements GameScreen.ButtonListener {
    final GameScreen.ControlPanel owner;

    RecordStartListener(GameScreen.ControlPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick() {
        if (!owner.recordButton.isSelected()) {
            if (owner.gameScreen.drumset.isPlaying()) {
                owner.gameScreen.drumset.halt();
            }
            owner.stopWasLocked = owner.stopButton.locked;
            owner.recordButton.setSelected(true);
            owner.menuButton.setLocked(true);
            owner.playPauseButton.setLocked(true);
            owner.stopButton.setLocked(false);
            owner.arrangeButton.setLocked(true);
            owner.saveButton.setLocked(true);
            owner.gameScreen.drumset.startRecording();
        }
    }
}
