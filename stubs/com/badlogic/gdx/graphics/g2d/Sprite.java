/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * A region with a place, size, scale, rotation and tint.
 */
public class Sprite {
	private float x, y, width, height, scale = 1, rotation;
	private Color color = new Color(Color.b);

	public Sprite(TextureRegion region) {
		width = region.n();
		height = region.o();
	}

	/** Draws nothing: there is no renderer. */
	public void draw(SpriteBatch batch) {
	}

	/** The x. */
	public float b() {
		return x;
	}

	/** The y. */
	public float c() {
		return y;
	}

	/** The width. */
	public float d() {
		return width;
	}

	/** The height. */
	public float e() {
		return height;
	}

	/** Sets the size. */
	public void b(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Sets the position. */
	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Sets the scale. */
	public void a(float scale) {
		this.scale = scale;
	}

	/** The rotation in degrees. */
	public float a() {
		return rotation;
	}

	/** Sets the rotation in degrees. */
	public void b(float degrees) {
		rotation = degrees;
	}

	public void setColor(Color color) {
		this.color = new Color(color);
	}
}
