/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.math;

/**
 * A 4x4 matrix stored column by column in val.
 */
public final class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		val[0] = val[5] = val[10] = val[15] = 1;
	}

	/** Copies the matrix. */
	public Matrix4 a(Matrix4 matrix) {
		System.arraycopy(matrix.val, 0, val, 0, 16);
		return this;
	}

	/** An orthographic projection. */
	public Matrix4 a(float left, float right, float bottom, float top, float near, float far) {
		java.util.Arrays.fill(val, 0);
		val[0] = 2 / (right - left);
		val[5] = 2 / (top - bottom);
		val[10] = -2 / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		val[15] = 1;
		return this;
	}

	/** A view from the position towards the target, with the given up direction. */
	public Matrix4 a(Vector3 position, Vector3 target, Vector3 up) {
		float[] dir = unit(target.x - position.x, target.y - position.y, target.z - position.z);
		float[] right = unit(dir[1] * up.z - dir[2] * up.y, dir[2] * up.x - dir[0] * up.z,
				dir[0] * up.y - dir[1] * up.x);
		float[] upward = { right[1] * dir[2] - right[2] * dir[1], right[2] * dir[0] - right[0] * dir[2],
				right[0] * dir[1] - right[1] * dir[0] };
		java.util.Arrays.fill(val, 0);
		for (int i = 0; i < 3; i++) {
			val[i * 4] = right[i];
			val[i * 4 + 1] = upward[i];
			val[i * 4 + 2] = -dir[i];
		}
		val[12] = -(right[0] * position.x + right[1] * position.y + right[2] * position.z);
		val[13] = -(upward[0] * position.x + upward[1] * position.y + upward[2] * position.z);
		val[14] = dir[0] * position.x + dir[1] * position.y + dir[2] * position.z;
		val[15] = 1;
		return this;
	}

	private static float[] unit(float x, float y, float z) {
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		return new float[] { x / length, y / length, z / length };
	}

	/** Multiplies a by b, keeping the product in a. */
	public static void mul(float[] a, float[] b) {
		float[] product = new float[16];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				for (int k = 0; k < 4; k++) {
					product[col * 4 + row] += a[k * 4 + row] * b[col * 4 + k];
				}
			}
		}
		System.arraycopy(product, 0, a, 0, 16);
	}

	/** Inverts the matrix in place; a singular matrix is left as it is and false returned. */
	public static boolean inv(float[] values) {
		double[][] m = new double[4][8];
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				m[r][c] = values[r * 4 + c];
			}
			m[r][4 + r] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int pivot = c;
			for (int r = c + 1; r < 4; r++) {
				if (Math.abs(m[r][c]) > Math.abs(m[pivot][c])) {
					pivot = r;
				}
			}
			if (!(Math.abs(m[pivot][c]) > 1e-12)) {
				return false;
			}
			double[] swap = m[c];
			m[c] = m[pivot];
			m[pivot] = swap;
			double p = m[c][c];
			for (int k = 0; k < 8; k++) {
				m[c][k] /= p;
			}
			for (int r = 0; r < 4; r++) {
				double f = m[r][c];
				for (int k = 0; r != c && k < 8; k++) {
					m[r][k] -= f * m[c][k];
				}
			}
		}
		for (int r = 0; r < 4; r++) {
			for (int c = 0; c < 4; c++) {
				values[r * 4 + c] = (float) m[r][4 + c];
			}
		}
		return true;
	}
}
