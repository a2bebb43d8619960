/*
 * 4x4 matrix uniform that keeps a reference to the last buffer and uploads on every setValue,
 * without comparing against the previous matrix.
 */
package net.elravan.shaders.uniform;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniformMatrix4 extends ShaderUniformBase {
	private boolean transpose;
	private FloatBuffer buffer;

	public ShaderUniformMatrix4(String name) {
		super(name);
	}

	public void setValue(boolean transposeMatrix, FloatBuffer matrix) {
		this.transpose = transposeMatrix;
		this.buffer = matrix;
		int loc = getLocation();

		if (loc >= 0) {
			beforeUniformUpload();
			ARBShaderObjects.glUniformMatrix4fvARB(loc, transposeMatrix, matrix);
			afterUniformUpload();
		}
	}

	public float getValue(int row, int col) {
		if (this.buffer == null) {
			return 0.0F;
		} else {
			// Reads by absolute index without moving the buffer's position; row 1, col 2 is index
			// 6, or 9 when transposed.
			int index = this.transpose ? col * 4 + row : row * 4 + col;
			return this.buffer.get(index);
		}
	}

	@Override
	protected void ensureProgram(int program) {
	}

	@Override
	protected void initValues() {
		this.buffer = null;
	}
}
