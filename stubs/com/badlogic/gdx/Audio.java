/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public final class Audio {
	public Sound newSound(FileHandle file) {
		if (!file.c()) {
			throw new IllegalArgumentException("Sound file not found: " + file.f());
		}
		return new Sound(file);
	}
}
