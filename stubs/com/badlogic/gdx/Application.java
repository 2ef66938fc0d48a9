/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

public interface Application {
	/** Exits the application. */
	void c();

	/** Logs an error. */
	void b(String tag, String message, Throwable error);
}
