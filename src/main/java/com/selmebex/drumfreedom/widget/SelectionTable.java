/*
 * Lists Buttons in a single ButtonGroup and shows a placeholder Label while there are none.
 * addButton puts each button in the table, the group and the buttons Array; clearAll works on the
 * same three and puts the label back. The multiselect flag picks -1 or 1 for group.b, and clearAll
 * passes that value again so the choice carries over.
 */
package com.selmebex.drumfreedom.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.selmebex.drumfreedom.GameAssets;

public final class SelectionTable extends Table {

	private ButtonGroup group;
	private Array<Button> buttons;
	private Label emptyLabel;
	private boolean multiselect = false;
	
	/**
	 * The Array is kept by reference, not copied, so calls on it here act on the caller's array as
	 * well.
	 */
	public SelectionTable(Array<Button> buttons) {
		this.buttons = buttons;
		group = new ButtonGroup();
		group.a(0);
		
		multiselect = false;
		setMultiselect(false);
		
		O().d_();
		e(false);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = GameAssets.getFont();
		labelStyle.fontColor = new Color(Color.d);
		
		emptyLabel = new Label("No recorded Drum Tracks yet!",
			labelStyle);
		
		e(emptyLabel);
	}

	public final void clearAll() {
		group.d().d();
		group.c().d();
		
		group.a(0);
		group.b(multiselect ? -1 : 1);
		
		buttons.d();
		super.d();
		
		super.L();
		e(emptyLabel);
	}
	
	public final Button getChecked() {
		return group.b();
	}
	
	public final Array<Button> getAllChecked() {
		return group.c();
	}
	
	public final void addButton(Button button) {
		// remove the placeholder label once the first button arrives
		if (emptyLabel.f() != null) {
			L();
		}
		e(button)
			.i()
			.n();
		J();
		
		group.a(button);
		buttons.a(button);
	}
	
	/**
	 * The flag is stored so clearAll can give group.b the same value; group.a() runs only when
	 * group.c() holds more than one button.
	 */
	public final void setMultiselect(boolean multiselect) {
		group.b(multiselect ? -1 : 1);
		if (group.c().b > 1) {
			group.a();
		}
		
		this.multiselect = multiselect;
	}
	
	/**
	 * Checking goes button by button through setChecked, while unchecking is a single group.a()
	 * call.
	 */
	public final void setAllChecked(boolean checked) {
		if (checked) {
			for (Button b : buttons) {
				b.setChecked(true);
			}
		} else {
			group.a();
		}
	}
}
