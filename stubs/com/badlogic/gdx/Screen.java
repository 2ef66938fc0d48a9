/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

public interface Screen {
	/** Show. */
	void a();

	void render(float delta);

	void resize(int width, int height);

	/** Hide. */
	void b();

	/** Pause. */
	void c();

	/** Resume. */
	void d();
}
