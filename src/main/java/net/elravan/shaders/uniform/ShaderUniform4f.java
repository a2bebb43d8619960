package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform4f extends ShaderUniformBase {
    private float[][] values;

    public ShaderUniform4f(String name) {
        super(name);
        initValues();
    }

    /**
     * Uploads only when the value differs from the one last set for the current program.
     */
    public void setValue(float x, float y, float z, float w) {
        float[] vec = values[getProgram()];

        if (vec[0] != x || vec[1] != y || vec[2] != z || vec[3] != w) {
            vec[0] = x;
            vec[1] = y;
            vec[2] = z;
            vec[3] = w;
            int loc = getLocation();

            if (loc >= 0) {
                beforeUniformUpload();
                ARBShaderObjects.glUniform4fARB(loc, x, y, z, w);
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
            values[program] = new float[] { -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        }
    }

    @Override
    protected void initValues() {
        values = new float[][] { { -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE } };
    }
}
