/*
 * One click listener is shared by the track screen's action buttons. It tells them apart by
 * comparing the clicked actor with each button field of the owning screen, in a fixed order, and
 * then acts on that screen's state. Select All and Deselect All set every row of trackList, Go and
 * Rate hand off to the screen and the game, Set as active copies the checked row's file into
 * selectedFile, and Delete opens a confirmation dialog whose answer is handled by
 * DeleteConfirmDialog.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selmebex.drumfreedom.GameAssets;
import com.selmebex.drumfreedom.widget.TransportButton;

final class ButtonClickListener extends ClickListener {
    final TrackSelectScreen owner;

    ButtonClickListener(TrackSelectScreen screen) {
        owner = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Actor target = event.f();
        // Each branch compares with equals against one screen field, so a target that matches none
        // of the listed buttons falls through with no effect.
        if (owner.selectAllButton.equals(target)) {
            owner.trackList.setAllChecked(true);
        } else if (owner.deselectAllButton.equals(target)) {
            owner.trackList.setAllChecked(false);
        } else if (owner.goButton.equals(target)) {
            owner.finish();
        } else if (owner.setActiveButton.equals(target)) {
            // getChecked yields a single row. Only a TransportButton carries a file, so no
            // selection or any other row type leaves selectedFile unchanged.
            Button selection = owner.trackList.getChecked();
            if (selection != null && selection instanceof TransportButton) {
                owner.selectedFile = ((TransportButton) selection).getFileBox().getFile();
                // A file that no longer exists is dropped rather than shown as active.
                if (owner.selectedFile.c() == false) {
                    owner.selectedFile = null;
                } else {
                    owner.showActiveTrack(owner.selectedFile);
                }
                // Resetting syncing lets the next applySelection push selectedFile to the drum
                // screen again; applySelection sets it back to true after one pass.
                owner.syncing = false;
            }
        } else if (owner.deleteButton.equals(target)) {
            Array<Button> selectedItems = owner.trackList.getAllChecked();
            // Nothing happens when no rows are selected.
            if (selectedItems.b != 0) {
                // The confirm dialog is built once and reused. Yes and No map to true and false,
                // which DeleteConfirmDialog's result receives.
                if (owner.deleteDialog == null) {
                    Window.WindowStyle windowStyle = new Window.WindowStyle();
                    windowStyle.b = GameAssets.getFont();
                    windowStyle.d = GameAssets.skin.newDrawable("hudback", new Color(0.5f, 0.5f, 0.5f, 0.8f));
                    Color normalColor = new Color(Color.i);
                    normalColor.s = 0.9f;
                    windowStyle.a = GameAssets.skin.newDrawable("hudback", normalColor);
                    Label.LabelStyle textStyle = new Label.LabelStyle();
                    textStyle.font = GameAssets.getFont();
                    textStyle.fontColor = new Color(Color.b);
                    Label msg = new Label("Are you sure to delete?", textStyle);

                    Dialog dialog = new DeleteConfirmDialog(owner, "Confirm", windowStyle);
                    dialog.h(10).O();
                    dialog.B().e(msg).e().g().f().h();
                    dialog.C().j(10);
                    dialog.C().K().c().f().h();
                    dialog.a(TrackSelectScreen.createButton("Yes"), Boolean.valueOf(true));
                    dialog.a(TrackSelectScreen.createButton("No"), Boolean.valueOf(false));
                    owner.deleteDialog = dialog;
                }
                // Before the dialog appears over the stage, the pending selection is pushed to the
                // drum screen, and any preview playback is halted with its row unchecked.
                owner.applySelection();
                if (owner.midiPlayer != null) {
                    if (owner.selectedItem != null) {
                        owner.selectedItem.uncheck();
                    }
                    owner.midiPlayer.stop();
                }
                owner.deleteDialog.b(owner.stage);
            }
        } else if (owner.rateButton.equals(target)) {
            owner.game.showRate();
        }
    }
}
