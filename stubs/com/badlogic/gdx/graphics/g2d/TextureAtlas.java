/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The regions of an atlas text file: each region's place, size and nine-patch split. Page images
 * are not loaded, since nothing is drawn.
 */
public final class TextureAtlas {
	private final HashMap<String, AtlasRegion> regions = new HashMap<String, AtlasRegion>();

	public static final class AtlasRegion extends TextureRegion {
		public final String name;
		public int[] split;

		AtlasRegion(String name) {
			this.name = name;
		}
	}

	public TextureAtlas(FileHandle packFile) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.b(), StandardCharsets.UTF_8))) {
			boolean pageNext = true;
			AtlasRegion region = null;
			for (String line; (line = reader.readLine()) != null;) {
				int colon = line.indexOf(':');
				if (line.trim().isEmpty()) {
					pageNext = true;
					region = null;
				} else if (colon == -1) {
					region = pageNext ? null : new AtlasRegion(line.trim());
					if (region != null) {
						regions.put(region.name, region);
					}
					pageNext = false;
				} else if (region != null) {
					String[] parts = line.substring(colon + 1).split(",");
					int[] values = new int[parts.length];
					for (int i = 0; i < parts.length; i++) {
						values[i] = parts[i].trim().matches("-?\\d+") ? Integer.parseInt(parts[i].trim()) : 0;
					}
					String key = line.substring(0, colon).trim();
					if (key.equals("xy")) {
						region.x = values[0];
						region.y = values[1];
					} else if (key.equals("size")) {
						region.width = values[0];
						region.height = values[1];
					} else if (key.equals("split")) {
						region.split = values;
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + packFile.f(), e);
		}
	}

	/** The named region, or null. */
	public AtlasRegion findRegion(String name) {
		return regions.get(name);
	}

	/** A new sprite of the named region. */
	public Sprite c(String name) {
		return new Sprite(region(name));
	}

	/** A new nine patch of the named region, cut by its split. */
	public NinePatch d(String name) {
		AtlasRegion region = region(name);
		if (region.split == null) {
			throw new IllegalArgumentException("Region has no split: " + name);
		}
		return new NinePatch(region, region.split);
	}

	private AtlasRegion region(String name) {
		AtlasRegion region = regions.get(name);
		if (region == null) {
			throw new IllegalArgumentException("No region named " + name);
		}
		return region;
	}
}
