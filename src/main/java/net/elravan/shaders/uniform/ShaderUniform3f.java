/*
 * Float three-component uniform that caches the last vector per program index and uploads only
 * when a component differs. setValue and getValue index the array directly, so ensureProgram must
 * have made that slot first.
 */
package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform3f extends ShaderUniformBase {
	private float[][] values;
	/**
	 * The negative of Float.MAX_VALUE marks an unset slot, so the first vector sent almost always
	 * differs from it.
	 */
	private static final float MIN_VALUE = -3.4028235E38f;

	public ShaderUniform3f(String name) {
		super(name);
		initValues();
	}

	public void setValue(float x, float y, float z) {
		int program = getProgram();
		float[] vec = this.values[program];

		// Comparison is by !=, so a NaN component always counts as changed and is re-sent on every
		// call.
		if ((vec[0] != x) || (vec[1] != y) || (vec[2] != z)) {
			vec[0] = x;
			vec[1] = y;
			vec[2] = z;

			int loc = getLocation();

			if (loc >= 0) {
				beforeUniformUpload();
				ARBShaderObjects.glUniform3fARB(loc, x, y, z);
				afterUniformUpload();
			}
		}
	}

	public float[] getValue() {
		return this.values[getProgram()];
	}

	@Override
	protected void ensureProgram(int program) {
		if (program >= this.values.length) {
			float[][] oldValues = this.values;
			// Grows with 10 spare slots; e.g. program 3 on length 1 gives length 13.
			this.values = new float[program + 10][];
			System.arraycopy(oldValues, 0, this.values, 0, oldValues.length);
		}

		if (this.values[program] == null) {
			this.values[program] = new float[] { MIN_VALUE, MIN_VALUE, MIN_VALUE };
		}
	}

	@Override
	protected void initValues() {
		this.values = new float[][] { { MIN_VALUE, MIN_VALUE, MIN_VALUE } };
	}
}
