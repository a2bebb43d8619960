package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform1i extends ShaderUniformBase {
    private int[][] values;

    public ShaderUniform1i(String name) {
        super(name);
        initValues();
    }

    /**
     * Uploads only when the value differs from the one last set for the current program.
     */
    public void setValue(int value) {
        int[] vec = values[getProgram()];

        if (vec[0] != value) {
            vec[0] = value;
            int loc = getLocation();

            if (loc >= 0) {
                beforeUniformUpload();
                ARBShaderObjects.glUniform1iARB(loc, value);
                afterUniformUpload();
            }
        }
    }

    public int[] getValue() {
        return values[getProgram()];
    }

    @Override
    protected void ensureProgram(int program) {
        if (program >= values.length) {
            int[][] newArr = new int[program + 10][];
            System.arraycopy(values, 0, newArr, 0, values.length);
            values = newArr;
        }

        if (values[program] == null) {
            values[program] = new int[] { Integer.MIN_VALUE };
        }
    }

    @Override
    protected void initValues() {
        values = new int[][] { { Integer.MIN_VALUE } };
    }
}
