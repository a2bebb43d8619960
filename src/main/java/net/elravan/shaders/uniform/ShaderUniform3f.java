package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform3f extends ShaderUniformBase {
	private float[][] values;
	private static final float MIN_VALUE = -3.4028235E38f;

	public ShaderUniform3f(String name) {
		super(name);
		initValues();
	}

	public void setValue(float x, float y, float z) {
		int i = getProgram();
		float[] afloat = this.values[i];

		// Skips the upload when this program's cached value is unchanged. Fresh slots hold
		// -Float.MAX_VALUE, so a first set with that exact value is never uploaded.
		if ((afloat[0] != x) || (afloat[1] != y) || (afloat[2] != z)) {
			afloat[0] = x;
			afloat[1] = y;
			afloat[2] = z;

			int j = getLocation();

			// The cache is updated even without a valid location, so getValue returns the last set
			// value.
			if (j >= 0) {
				beforeUniformUpload();
				ARBShaderObjects.glUniform3fARB(j, x, y, z);
				afterUniformUpload();
			}
		}
	}

	public float[] getValue() {
		int i = getProgram();
		return this.values[i];
	}

	@Override
	protected void ensureProgram(int pr) {
		if (pr >= this.values.length) {
			float[][] afloat = this.values;
			// Grows with 10 spare slots; e.g. pr 3 on length 1 gives length 13.
			this.values = new float[pr + 10][];
			System.arraycopy(afloat, 0, this.values, 0, afloat.length);
		}

		if (this.values[pr] == null) {
			this.values[pr] = new float[] { -3.4028235E38F, -3.4028235E38F, -3.4028235E38F };
		}
	}

	@Override
	protected void initValues() {
		this.values = new float[][] { { -3.4028235E38F, -3.4028235E38F, -3.4028235E38F } };
	}
}
