/*
 * Screen for choosing and managing recorded MIDI drum tracks. It builds a stage with a scrolling
 * list of track rows, a column of action buttons and a status line that names the drum screen's
 * active track. Its package-visible fields are the state that the separate listener classes read
 * and write: trackList, the selected row and file, the preview player and the syncing flag.
 * Checking a row previews it through a TrackPlayer, while Go or the back key push selectedFile to
 * the drum screen through applySelection before finish returns there.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.selmebex.drumfreedom.DrumGame;
import com.selmebex.drumfreedom.GameAssets;
import com.selmebex.drumfreedom.midi.MidiPlayer;
import com.selmebex.drumfreedom.widget.FileCheckBox;
import com.selmebex.drumfreedom.widget.SelectionTable;
import com.selmebex.drumfreedom.widget.TransportButton;

public final class TrackSelectScreen implements Screen {
    private final TransportButton.ToggleListener selectionListener;
    private ScrollPane scrollPane;
    private Label statusLabel;
    DrumGame game;
    Stage stage;
    SelectionTable trackList;
    TextButton goButton;
    TextButton setActiveButton;
    TextButton selectAllButton;
    TextButton deselectAllButton;
    TextButton multiselectButton;
    TextButton deleteButton;
    TextButton rateButton;
    /**
     * The row whose preview is playing. TrackSelectionListener unchecks the old row whenever a new
     * one is checked, so this field holds at most one row.
     */
    TransportButton selectedItem = null;
    FileHandle selectedFile;
    FileHandle previousFile;
    FileHandle pendingFile;
    MidiPlayer midiPlayer;
    Dialog deleteDialog;
    /**
     * Guards applySelection: once true, later calls skip the push until Set as active resets it to
     * false.
     */
    boolean syncing = false;

    public TrackSelectScreen(DrumGame game) {
        this.game = game;

        stage = new Stage((byte) 0);

        Image menuback = new Image(GameAssets.skin.a("background"));
        stage.a(menuback);
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.d = GameAssets.skin.newDrawable("hudback", Color.i);
        scrollPaneStyle.f = GameAssets.skin.newDrawable("hudback", Color.i);
        scrollPaneStyle.c = GameAssets.skin.newDrawable("hudback", Color.h);
        scrollPaneStyle.e = GameAssets.skin.newDrawable("hudback", Color.h);
        // The list starts empty; reloadTracks fills it each time the screen is shown.
        trackList = new SelectionTable(new Array());
        scrollPane = new ScrollPane(trackList, scrollPaneStyle);
        scrollPane.c(320, 480);

        Color transparentBlue = new Color(Color.g);
        transparentBlue.s = 0.5f;

        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = GameAssets.createFont();
        titleStyle.c = GameAssets.skin.newDrawable("hudback", transparentBlue);

        Table listTable = new Table();
        listTable.e(new Label("Choose Recorded Drum Tracks:", titleStyle)).k().j();
        listTable.J();
        Table tracksTable = new Table();
        tracksTable.a(GameAssets.skin.newDrawable("hudback", transparentBlue));
        tracksTable.e(scrollPane);
        tracksTable.i(10);
        tracksTable.k(10);
        tracksTable.h(5);
        tracksTable.j(5);

        listTable.e(tracksTable);
        listTable.O().d_();

        listTable.c(640, 384);

        listTable.a(240.00002f, 95f);

        goButton = createButton("Go Drummin!");
        goButton.a(10f, stage.f() - goButton.l() - 10f);

        stage.a(listTable);
        stage.a(goButton);


        // Every button in the column takes its position from deleteButton or from the button
        // placed just before it, with 8 as the spacing term, so moving deleteButton moves the
        // whole column.
        deleteButton = createButton("Delete");
        setActiveButton = createButton("Set as active");

        deleteButton.a(50f, 315);
        setActiveButton.a(deleteButton.i(), deleteButton.j() + deleteButton.l() + 8);

        selectAllButton = createButton("Select All");
        deselectAllButton = createButton("Deselec All");
        multiselectButton = createButton("Multiselect");

        selectAllButton.a(deleteButton.i(), deleteButton.j() - selectAllButton.l() - 8);
        deselectAllButton.a(deleteButton.i(), selectAllButton.j() - deselectAllButton.l() - 8);
        multiselectButton.a(deleteButton.i(), deselectAllButton.j() - multiselectButton.l() - 8);

        deselectAllButton.d(setActiveButton.k());
        selectAllButton.d(setActiveButton.k());
        deleteButton.d(setActiveButton.k());
        multiselectButton.d(setActiveButton.k());

        rateButton = createButton("Rate this app");
        rateButton.a(deleteButton.i(), multiselectButton.j() - rateButton.l() - 8);

        stage.a(deleteButton);
        stage.a(setActiveButton);
        stage.a(selectAllButton);
        stage.a(deselectAllButton);
        stage.a(rateButton);


        statusLabel = new Label("", titleStyle);
        statusLabel.a(0, 50);
        statusLabel.e(40);
        statusLabel.d(stage.e());
        statusLabel.a(1);
        stage.a(statusLabel);

        // Select All and Deselect All start disabled, because MultiselectChangeListener enables
        // them only while Multiselect is checked.
        setButtonDisabled(selectAllButton, true);
        setButtonDisabled(deselectAllButton, true);
        stage.a(multiselectButton);

        stage.a(new BackKeyListener(this));

        multiselectButton.g_().u = new Color(Color.e);

        // The stage takes input here and again in a(), which also reloads the list.
        Gdx.d.setInputProcessor(stage);
        ButtonClickListener buttonListener = new ButtonClickListener(this);
        selectAllButton.a(buttonListener);
        deselectAllButton.a(buttonListener);
        goButton.a(buttonListener);
        setActiveButton.a(buttonListener);
        deleteButton.a(buttonListener);
        rateButton.a(buttonListener);

        multiselectButton.a(new MultiselectChangeListener(this));
        // Built last and kept for reloadTracks, which attaches it to every new row.
        selectionListener = new TrackSelectionListener(this);
    }

    /**
     * Each call builds a new style whose three drawables come from the buttonback region, each
     * tinted a different colour, so changing one button's style leaves the others alone.
     */
    static TextButton createButton(String label) {
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
        Color normalColor = new Color(Color.i);
        Color checkColor = new Color(1, 0.1f, 0.2f, 0.5f);
        Color disableColor = new Color(0.5f, 0.5f, 0.5f, 0.5f);
        normalColor.s = 0.9f;
        buttonStyle.a = GameAssets.skin.newDrawable("buttonback", normalColor);
        buttonStyle.b = GameAssets.skin.newDrawable("buttonback", checkColor);
        buttonStyle.f = GameAssets.skin.newDrawable("buttonback", disableColor);
        buttonStyle.font = GameAssets.getFont();
        buttonStyle.w = new Color(Color.h);
        buttonStyle.r = new Color(Color.b);
        return new TextButton(label, buttonStyle);
    }

    /**
     * Replaces the preview player. The old player is disposed first so that only one TrackPlayer
     * is held at a time, and the new one is not started here; TrackSelectionListener starts it.
     */
    void openPlayer(FileHandle file) {
        if (midiPlayer != null) {
            midiPlayer.dispose();
        }
        midiPlayer = new TrackPlayer(this, file);
    }

    /**
     * Shows "none" when the file is null or no longer exists.
     */
    final void showActiveTrack(FileHandle file) {
        String str = (file == null || file.c() == false) ? "none" : file.h();
        statusLabel.a("Drum Screen Active Track:   \"" + str + "\"");
    }

    /**
     * Sets both the disabled flag and touchability, so a disabled button also receives no touch
     * input.
     */
    static void setButtonDisabled(Button button, boolean disabled) {
        button.d(disabled);
        button.setTouchable(disabled ? Touchable.disabled : Touchable.enabled);
    }

    /**
     * Rebuilds the list from the ".mid" entries of game.trackFolder. selectedFile is cleared
     * because the old rows are gone.
     */
    final void reloadTracks() {
        trackList.clearAll();
        selectedFile = null;
        TransportButton track;
        for (FileHandle file : game.trackFolder.b(".mid")) {
            track = new TransportButton(new FileCheckBox(file));
            // Every row shares selectionListener, so checking any row drives preview playback.
            track.setListener(selectionListener);
            trackList.addButton(track);
        }
        // The status line is refreshed here because a deletion may have cleared the drum screen's
        // file.
        showActiveTrack(game.screen.drumset.getCurrentFile());
    }

    /**
     * Pushes selectedFile to the drum screen at most once per Set as active, because syncing is
     * set even when there is nothing to push and only ButtonClickListener resets it. The file is
     * set only when the drum screen's current file is null or differs, and a null selectedFile
     * never clears it. For example, pressing Go twice without Set as active in between pushes
     * nothing the second time.
     */
    final void applySelection() {
        if (syncing == false) {
            syncing = true;
            if (selectedFile != null && (game.screen.drumset.getCurrentFile() == null ||
                    !game.screen.drumset.getCurrentFile().equals(selectedFile))) {
                game.screen.drumset.setCurrentFile(selectedFile);
            }
        }
    }

    @Override
    public final void a() {
        // reloadTracks already refreshes the status line; input is then claimed for the stage
        // again.
        reloadTracks();
        showActiveTrack(game.screen.drumset.getCurrentFile());
        Gdx.d.setInputProcessor(stage);
    }

    @Override
    public final void render(float delta) {
        Gdx.g.glClearColor(0, 0, 0, 1);
        Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(delta);
        stage.a();

        Table.c(stage);
    }

    @Override
    public final void resize(int width, int height) {
        stage.a(800f, 480f);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    /**
     * Returns to the drum screen. applySelection runs first so that a pending choice reaches
     * drumset before the switch, and the previewed row is unchecked; tickAd runs after setScreen.
     */
    public final void finish() {
        applySelection();
        if (selectedItem != null) {
            selectedItem.uncheck();
        }
        game.setScreen(game.screen);
        game.tickAd();
    }
}
