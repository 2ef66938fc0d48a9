/*
 * Arrow handler that flips the control panel between expanded and collapsed, choosing by the
 * panel's open flag.
 */
package com.selmebex.drumfreedom.screens;

final class PanelToggleListener implements GameScreen.ArrowListener {
    final GameScreen.ControlPanel owner;

    PanelToggleListener(GameScreen.ControlPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick() {
        if (owner.open) {
            owner.collapse();
        } else {
            owner.expand();
        }
    }
}
