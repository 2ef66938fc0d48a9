/*
 * Labels a CheckBox with file.h() and keeps the FileHandle, so callers can get the file back from
 * the widget.
 */
package com.selmebex.drumfreedom.widget;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.selmebex.drumfreedom.GameAssets;

public final class FileCheckBox extends CheckBox {

	private FileHandle file;
	
	public FileCheckBox(FileHandle file) {
		super(file.h(), createStyle());
		this.file = file;
		
		M();
		e(false);
	}
	
	/**
	 * Static because it runs inside the super(...) argument, before the instance exists; the Color
	 * is a new copy, so the shared constant is never changed through this style.
	 */
	private static CheckBoxStyle createStyle() {
		CheckBoxStyle style = new CheckBoxStyle();
		
		style.font = GameAssets.getFont();
		style.r = new Color(Color.b);
		
		return style;
	}
	
	public final FileHandle getFile() {
		return file;
	}
}
