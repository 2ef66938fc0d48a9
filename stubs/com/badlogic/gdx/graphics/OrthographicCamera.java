/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * A camera with an orthographic projection.
 */
public class OrthographicCamera {
	/** Position, direction and up. */
	public final Vector3 a = new Vector3(), b = new Vector3(0, 0, -1), c = new Vector3(0, 1, 0);
	/** Projection, view, combined, inverse combined and a copy of the inverse. */
	public final Matrix4 d = new Matrix4(), e = new Matrix4(), f = new Matrix4(), g = new Matrix4(),
			l = new Matrix4();
	/** Near, far, viewport width and height, and zoom. */
	public float h = 0, i = 100, j, k, n = 1;

	/** Updates the matrices. */
	public void a() {
		d.a(n * -j / 2, n * j / 2, n * -k / 2, n * k / 2, h, i);
		e.a(a, new Vector3().a(a).b(b), c);
		f.a(d);
		Matrix4.mul(f.val, e.val);
		g.a(f);
		Matrix4.inv(g.val);
		l.a(g);
	}

	/** Turns a point in screen pixels (y down) into world coordinates. */
	public void b(Vector3 point) {
		float x = 2 * point.x / Gdx.b.e() - 1;
		float y = 2 * (Gdx.b.f() - point.y) / Gdx.b.f() - 1;
		float z = 2 * point.z - 1;
		float[] m = g.val;
		float w = x * m[3] + y * m[7] + z * m[11] + m[15];
		point.a((x * m[0] + y * m[4] + z * m[8] + m[12]) / w, (x * m[1] + y * m[5] + z * m[9] + m[13]) / w,
				(x * m[2] + y * m[6] + z * m[10] + m[14]) / w);
	}
}
