/*
 * Click handler for the play/pause button: it flips the button's playing state first and then
 * calls the optional toggleListener, so that listener runs after the state has changed.
 */
package com.selmebex.drumfreedom.screens;

final class ToggleActionListener implements GameScreen.ButtonListener {
    final GameScreen.ControlPanel.PlayPauseButton owner;

    ToggleActionListener(GameScreen.ControlPanel.PlayPauseButton button) {
        owner = button;
    }

    @Override
    public final void onClick() {
        owner.setPlaying(!owner.playing);
        if (owner.toggleListener != null) {
            owner.toggleListener.onClick();
        }
    }
}
