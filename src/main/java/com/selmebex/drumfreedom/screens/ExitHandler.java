package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.Gdx;

final class ExitHandler implements GameScreen.ButtonListener {
    final GameScreen.ControlPanel owner;

    ExitHandler(GameScreen.ControlPanel panel) {
        owner = panel;
    }

    /**
     * While a recording is in progress the click only shows a toast; the app exits only when
     * drumset reports no recording.
     */
    @Override
    public final void onClick() {
        if (owner.gameScreen.drumset.isRecording()) {
            owner.gameScreen.game.showToast("Please Stop record first");
        } else {
            Gdx.a.c();
        }
    }
}
