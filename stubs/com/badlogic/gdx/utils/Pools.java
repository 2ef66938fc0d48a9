/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps freed objects per class and hands them out again before making new ones.
 */
public final class Pools {
	private static final HashMap<Class<?>, ArrayList<Object>> free = new HashMap<Class<?>, ArrayList<Object>>();

	/** Obtains an object of the type. */
	public static synchronized <T> T b(Class<T> type) {
		ArrayList<Object> pool = free.get(type);
		if (pool != null && !pool.isEmpty()) {
			return type.cast(pool.remove(pool.size() - 1));
		}
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot make " + type, e);
		}
	}

	/** Frees every object of the array. */
	public static synchronized void a(Array<?> objects) {
		for (Object object : objects) {
			ArrayList<Object> pool = free.get(object.getClass());
			if (pool == null) {
				pool = new ArrayList<Object>();
				free.put(object.getClass(), pool);
			}
			pool.add(object);
		}
	}
}
