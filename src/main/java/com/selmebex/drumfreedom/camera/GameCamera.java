package com.selmebex.drumfreedom.camera;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * An orthographic camera whose projection size and offset follow a
 * {@link Viewport}.
 */
public final class GameCamera extends OrthographicCamera {
	Viewport viewport;

	/**
	 * Offset of the projection, as a fraction of the world size
	 */
	Vector2 offset = new Vector2();

	/**
	 * Temporary vector for the look-at target
	 */
	Vector3 tmpPosition = new Vector3();
	
	/**
	 * Constructs a new {@link GameCamera} with the given viewport.
	 */
	public GameCamera(final Viewport viewport) {
		this.viewport = viewport;
		offset.a(0, 0);
	}

	/**
	 * Builds the projection around the centre of a j by k area scaled by n, shifted by offset
	 * times the world size; e.g. an offset.x of 0.1 on an 800-wide world moves both sides 80 units
	 * right.
	 */
	@Override
	public final void a() {
		float left = -j * n / 2 + viewport.worldWidth * offset.x;
		float right = j * n / 2 + viewport.worldWidth * offset.x;
		float top = k * n / 2 + viewport.worldHeight * offset.y;
		float bottom = -k * n / 2 + viewport.worldHeight * offset.y;
		
		d.a(left, right, bottom, top, Math.abs(h), Math.abs(i));

		e.a(a, tmpPosition.a(a).b(b), c);

		// f must be complete before g copies it, because g is then inverted in place and l copies
		// the inverse.
		this.f.a(d);
		Matrix4.mul(this.f.val, e.val);
		g.a(this.f);
		Matrix4.inv(this.g.val);
		l.a(g);
	}

	public final void updateViewport() {
		float viewportWidth = viewport.getViewportWidth();
		float viewportHeight = viewport.getViewportHeight();
		
		this.c.a(0,1,0);
		this.b.a(0,0,-1);
		// e.g. a 853.3 by 480 viewport with n of 1 puts a at 426.7, 240.
		this.a.a(n * viewportWidth/2, n * viewportHeight/2, 0);
		
		j = viewportWidth;
		k = viewportHeight;

		// j and k must be set before a() runs, because its bounds read them.
		a();
	}
}
