/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.audio;

import android.util.Log;

import com.badlogic.gdx.files.FileHandle;

/**
 * The sound device is a stand-in too: playing writes an info line naming the file.
 */
public final class Sound {
	private final FileHandle file;

	public Sound(FileHandle file) {
		this.file = file;
	}

	/** Plays the sound. */
	public void a() {
		Log.i("Sound", "play " + file.f());
	}
}
