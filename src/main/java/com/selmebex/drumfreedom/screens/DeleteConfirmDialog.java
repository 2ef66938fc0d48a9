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
        if ((boolean) ret == true) {
            Array<Button> selectedItems = owner.trackList.getButtons();
            int i = 0;
            FileHandle info;
            // If a deleted row matches the drum screen's current file by path, that track is
            // cleared once and the label shows "none"; i blocks any repeat.
            FileHandle deleted = owner.game.screen.drumset.getCurrentFile();
            for (Button item : selectedItems) {
                info = ((TransportButton) item).getFileBox().getFile();
                if (i == 0 && deleted != null &&
                        info.f().equals(deleted.f())) {
                    owner.game.screen.drumset.setCurrentFile((FileHandle) null);
                    owner.showActiveTrack(null);
                    i = 1;
                }
                // Exceptions from m() are swallowed, so the rest of the selection is still
                // processed.
                if (!info.p()) {
                    try {
                        info.m();
                        info.p();
                    } catch (Exception e) {
                    }
                }
            }
            // The list is rebuilt once all selected rows have been handled.
            owner.reloadTracks();
        }
    }
}
