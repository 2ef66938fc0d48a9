/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.utils;

public interface Disposable {
	void dispose();
}
