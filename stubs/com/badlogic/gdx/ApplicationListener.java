/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

public interface ApplicationListener {
	/** Called once, when the view first has a size. */
	void a();

	void resize(int width, int height);

	void render();
}
