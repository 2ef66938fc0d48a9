/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A drawable at its minimum size.
 */
public class Image extends Actor {
	public Image(Drawable drawable) {
		c(drawable.minWidth, drawable.minHeight);
	}
}
