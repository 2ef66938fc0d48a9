/*
 * Builds a row button pairing a FileCheckBox with a play/pause toggle centered over a background
 * image. Changes of the toggle reach the ToggleListener through ToggleChangeListener. Clicks on
 * the row go through ToggleClickListener, which calls this class's setChecked, so the row and the
 * file box always share one checked state.
 */
package com.selmebex.drumfreedom.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.selmebex.drumfreedom.GameAssets;

public final class TransportButton extends Button {
	
	private FileCheckBox fileBox;
	/**
	 * Package-private so ToggleChangeListener and ToggleClickListener can read listener and
	 * toggleButton.
	 */
	ToggleListener listener;
	Button toggleButton;
	
	public static interface ToggleListener {
		void onToggle(TransportButton caller, boolean play);
	}
	
	public TransportButton(FileCheckBox fileBox) {
		super(createStyle());
		this.fileBox = fileBox;
		
		ButtonStyle buttonStyle = new ButtonStyle();
		buttonStyle.d = GameAssets.skin.a("pause");
		buttonStyle.a = GameAssets.skin.a("play");
		
		// The file box takes no touches of its own, so its check state changes only through
		// setChecked below.
		fileBox.setTouchable(Touchable.disabled);
		Table table = new Table();
		toggleButton = new Button(buttonStyle);
		// The toggle and the background get the same 0.45 factor before the centering step, so the
		// offsets below are worked out from the scaled values.
		toggleButton.c(
			toggleButton.k() * 0.45f,
			toggleButton.l() * 0.45f);
		
		Image back = new Image(GameAssets.skin.a("button"));
		back.c(
			back.k() * 0.45f,
			back.l() * 0.45f);
		
		// center the toggle button on the background image
		toggleButton.a(
			(back.k() - toggleButton.k()) / 2f, 
			(back.l() - toggleButton.l()) / 2f);
		
		Group group = new Group();
		group.c(back.k(), back.l());
		group.c(back);
		group.c(toggleButton);
		
		table.e(fileBox).k().n();
		table.e(group).l();
		
		e(table).n().i();
		
		M();
		
		toggleButton.a(new ToggleChangeListener(this));
		
		a(new ToggleClickListener(this));
	}
	
	/**
	 * Static because it is called in the super(...) argument, before any instance field exists.
	 */
	private static ButtonStyle createStyle() {
		ButtonStyle style = new ButtonStyle();
		
		style.a = GameAssets.skin.newDrawable("buttonback", new Color(0.5f, 0.5f, 0.5f, 0.5f));
		style.b = GameAssets.skin.newDrawable("buttonback", new Color(1f, .1f, 0.2f, 0.5f));
		
		Color c = new Color(Color.i);
		c.s = 0.9f;
		style.d = GameAssets.skin.newDrawable("buttonback", c);
		
		return style;
	}
	
	public final void uncheck() {
		toggleButton.setChecked(false);
	}
	
	public final FileCheckBox getFileBox() {
		return fileBox;
	}
	
	public final void setListener(ToggleListener listener) {
		this.listener = listener;
	}

	/**
	 * Mirrors every change onto the file box, including those made by ToggleClickListener.
	 */
	@Override
	public final void setChecked(boolean checked) {
		super.setChecked(checked);
		fileBox.setChecked(checked);
	}
}
