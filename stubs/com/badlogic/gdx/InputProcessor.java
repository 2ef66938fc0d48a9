/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

public interface InputProcessor {
	/** Key down. */
	boolean a(int keycode);

	/** Key up. */
	boolean b(int keycode);

	boolean keyTyped(char character);

	/** Touch down, in pixels with y down. */
	boolean a(int x, int y, int pointer, int button);

	/** Touch up. */
	boolean b(int x, int y, int pointer, int button);

	boolean touchDragged(int x, int y, int pointer);
}
