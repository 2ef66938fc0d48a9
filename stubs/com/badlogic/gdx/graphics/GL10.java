/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;
}
