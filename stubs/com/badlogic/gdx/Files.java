/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * Internal files are read from the class path; local files live in the app's files folder.
 */
public final class Files {
	private final File localRoot;

	public Files(File localRoot) {
		this.localRoot = localRoot;
	}

	public FileHandle b(String path) {
		return new FileHandle(path, true);
	}

	public FileHandle d(String path) {
		return new FileHandle(new File(localRoot, path).getPath(), false);
	}
}
