package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform1f extends ShaderUniformBase {
    private float[][] values;

    public ShaderUniform1f(String name) {
        super(name);
        initValues();
    }

    /**
     * Uploads only when the value differs from the one last set for the current program.
     */
    public void setValue(float value) {
        float[] vec = values[getProgram()];

        if (vec[0] != value) {
            vec[0] = value;
            int loc = getLocation();

            if (loc >= 0) {
                beforeUniformUpload();
                ARBShaderObjects.glUniform1fARB(loc, value);
                afterUniformUpload();
            }
        }
    }

    public float[] getValue() {
        return values[getProgram()];
    }

    @Override
    protected void ensureProgram(int program) {
        if (program >= values.length) {
            float[][] newArr = new float[program + 10][];
            System.arraycopy(values, 0, newArr, 0, values.length);
            values = newArr;
        }

        if (values[program] == null) {
            values[program] = new float[] { -Float.MAX_VALUE };
        }
    }

    @Override
    protected void initValues() {
        values = new float[][] { { -Float.MAX_VALUE } };
    }
}
