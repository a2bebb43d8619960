package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform4i extends ShaderUniformBase {
    private int[][] values;

    public ShaderUniform4i(String name) {
        super(name);
        initValues();
    }

    /**
     * Uploads only when the value differs from the one last set for the current program.
     */
    public void setValue(int x, int y, int z, int w) {
        int[] vec = values[getProgram()];

        if (vec[0] != x || vec[1] != y || vec[2] != z || vec[3] != w) {
            vec[0] = x;
            vec[1] = y;
            vec[2] = z;
            vec[3] = w;
            int loc = getLocation();

            if (loc >= 0) {
                beforeUniformUpload();
                ARBShaderObjects.glUniform4iARB(loc, x, y, z, w);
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
            values[program] = new int[] { Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
        }
    }

    @Override
    protected void initValues() {
        values = new int[][] { { Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE } };
    }
}
