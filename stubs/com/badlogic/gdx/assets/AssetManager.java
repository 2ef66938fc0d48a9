/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads queued texture atlases from internal files.
 */
public final class AssetManager {
	private final Map<String, Class<?>> queued = new LinkedHashMap<String, Class<?>>();
	private final Map<String, Object> loaded = new HashMap<String, Object>();

	/** Whether the asset is loaded. */
	public boolean b(String name) {
		return loaded.containsKey(name);
	}

	/** Queues the asset for loading. */
	public void b(String name, Class<?> type) {
		queued.put(name, type);
	}

	/** Loads every queued asset. */
	public void a() {
		for (Map.Entry<String, Class<?>> entry : queued.entrySet()) {
			if (entry.getValue() != TextureAtlas.class) {
				throw new IllegalArgumentException("No loader for " + entry.getValue());
			}
			loaded.put(entry.getKey(), new TextureAtlas(Gdx.files.b(entry.getKey())));
		}
		queued.clear();
	}

	/** A loaded asset. */
	public <T> T a(String name, Class<T> type) {
		Object asset = loaded.get(name);
		if (asset == null) {
			throw new IllegalStateException("Asset not loaded: " + name);
		}
		return type.cast(asset);
	}
}
