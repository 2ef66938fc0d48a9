/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ordered list; b is its size.
 */
public class Array<T> implements Iterable<T> {
	private final ArrayList<T> items = new ArrayList<T>();
	public int b;

	/** Adds the value. */
	public void a(T value) {
		items.add(value);
		b = items.size();
	}

	/** The value at the index. */
	public T a(int index) {
		return items.get(index);
	}

	/** Removes every value. */
	public void d() {
		items.clear();
		b = 0;
	}

	/** Removes the value, the same instance, if present. */
	public boolean removeValue(T value) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) == value) {
				items.remove(i);
				b = items.size();
				return true;
			}
		}
		return false;
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}
}
