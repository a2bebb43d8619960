/*
 * Integer pair uniform that caches the last pair per program index and uploads only when that pair
 * changes.
 */
package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform2i extends ShaderUniformBase {
    private int[][] values;
    /**
     * Sentinel for an unset slot: the first setValue for a program uploads unless both arguments
     * equal it.
     */
    private static final int MIN_VALUE = Integer.MIN_VALUE; // -2147483648

    public ShaderUniform2i(String name) {
        super(name);
        initValues();
    }

    public void setValue(int x, int y) {
        int idx = getProgram();
        int[] vec = values[idx];
        if (vec[0] != x || vec[1] != y) {
            vec[0] = x;
            vec[1] = y;
            int loc = getLocation();
            // With a negative location nothing is sent, yet the pair stays stored, so repeating it
            // later uploads nothing.
            if (loc >= 0) {
                beforeUniformUpload();
                ARBShaderObjects.glUniform2iARB(loc, x, y);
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
            // Leaves 10 spare slots: program 5 on length 1 gives length 15.
            int[][] newArr = new int[program + 10][];
            System.arraycopy(values, 0, newArr, 0, values.length);
            values = newArr;
        }
        if (values[program] == null) {
            values[program] = new int[] { MIN_VALUE, MIN_VALUE };
        }
    }

    @Override
    protected void initValues() {
        values = new int[][] { { MIN_VALUE, MIN_VALUE } };
    }
}
