/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A window with a content table and a button table; a click on one of its buttons hands that
 * button's object to a(object) and hides the dialog.
 */
public class Dialog extends Window {
	private final Table content = new Table(), buttons = new Table();

	public Dialog(String title, WindowStyle style) {
		super(title, style);
		e(content);
		J();
		e(buttons);
	}

	/** The content table. */
	public Table B() {
		return content;
	}

	/** The button table. */
	public Table C() {
		return buttons;
	}

	/** Adds a button that gives the object as the result. */
	public void a(Button button, final Object object) {
		buttons.e(button);
		button.a(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Dialog.this.a(object);
				Dialog.this.remove();
			}
		});
	}

	/** Shows the dialog in the middle of the stage. */
	public void b(Stage stage) {
		stage.a(this);
		M();
		a((stage.e() - k()) / 2, (stage.f() - l()) / 2);
	}

	/** Called with the object of the button clicked. */
	protected void a(Object object) {
	}
}
