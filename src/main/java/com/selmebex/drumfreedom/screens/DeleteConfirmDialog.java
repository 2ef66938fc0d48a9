package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Array;
import com.selmebex.drumfreedom.widget.TransportButton;

/**
 * Confirmation dialog for deleting the selected tracks; a result of false deletes nothing.
 */
final class DeleteConfirmDialog extends Dialog {
    final TrackSelectScreen owner;

    DeleteConfirmDialog(TrackSelectScreen screen, String title, Window.WindowStyle style) {
        super(title, style);
        owner = screen;
    }

    @Override
    protected final void a(Object ret) {
        if ((Boolean) ret) {
            Array<Button> selectedItems = owner.trackList.getAllChecked();
            boolean activeCleared = false;
            FileHandle file;
            // If a deleted row matches the drum screen's current file by path, that track is
            // cleared once and the label shows "none"; activeCleared blocks any repeat.
            FileHandle activeFile = owner.game.screen.drumset.getCurrentFile();
            for (Button item : selectedItems) {
                file = ((TransportButton) item).getFileBox().getFile();
                if (!activeCleared && activeFile != null &&
                        file.f().equals(activeFile.f())) {
                    owner.game.screen.drumset.setCurrentFile(null);
                    owner.showActiveTrack(null);
                    activeCleared = true;
                }
                // Exceptions from opening the file for writing are swallowed, so the rest of the
                // selection is still processed.
                if (!file.p()) {
                    try {
                        file.m();
                        file.p();
                    } catch (Exception e) {
                    }
                }
            }
            // The list is rebuilt once all selected rows have been handled.
            owner.reloadTracks();
        }
    }
}
