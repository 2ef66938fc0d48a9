/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * An internal file (a class path resource, read only) or a local file (on disk).
 */
public final class FileHandle {
	private final String path;
	private final boolean internal;

	public FileHandle(String path, boolean internal) {
		this.path = path;
		this.internal = internal;
	}

	/** The child with the given name. */
	public FileHandle a(String name) {
		return new FileHandle(path + "/" + name, internal);
	}

	/** Opens the file for reading. */
	public InputStream b() {
		if (internal) {
			InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
			if (in == null) {
				throw new IllegalStateException("File not found: " + path);
			}
			return in;
		}
		try {
			return new FileInputStream(path);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException("File not found: " + path, e);
		}
	}

	/** The children whose names end with the suffix, by name; none for an internal folder. */
	public FileHandle[] b(String suffix) {
		String[] names = internal ? null : new File(path).list();
		ArrayList<FileHandle> children = new ArrayList<FileHandle>();
		if (names != null) {
			Arrays.sort(names);
			for (String name : names) {
				if (name.endsWith(suffix)) {
					children.add(a(name));
				}
			}
		}
		return children.toArray(new FileHandle[0]);
	}

	/** Whether the file exists. */
	public boolean c() {
		return internal ? FileHandle.class.getClassLoader().getResource(path) != null
				: new File(path).exists();
	}

	/** The path. */
	public String f() {
		return path;
	}

	/** The name without its extension. */
	public String h() {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? name : name.substring(0, dot);
	}

	/** Opens a local file for writing, making its parent folders. */
	public OutputStream m() {
		if (internal) {
			throw new IllegalStateException("Cannot write an internal file: " + path);
		}
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		try {
			return new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException("Cannot write " + path, e);
		}
	}

	/** Deletes a local file, and says whether it did. */
	public boolean p() {
		return !internal && new File(path).delete();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof FileHandle && ((FileHandle) other).internal == internal
				&& ((FileHandle) other).path.equals(path);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
}
