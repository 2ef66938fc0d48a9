/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads and writes objects as JSON through Gson; an Array is written as a JSON array.
 */
public final class Json {
	private final Gson gson = new Gson();

	/** Reads an object of the type from the file. */
	public <T> T a(Class<T> type, FileHandle file) {
		try (Reader reader = new InputStreamReader(file.b(), StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, type);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + file.f(), e);
		}
	}

	/** Writes the object to the file. */
	public void a(Object object, FileHandle file) {
		if (object instanceof Array) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (Object item : (Array<?>) object) {
				list.add(item);
			}
			object = list;
		}
		try (Writer writer = new OutputStreamWriter(file.m(), StandardCharsets.UTF_8)) {
			gson.toJson(object, writer);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file.f(), e);
		}
	}
}
