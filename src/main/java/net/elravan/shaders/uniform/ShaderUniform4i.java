/*
 * Four-int uniform: the parent keeps the four ints as doubles per program and calls upload when
 * they change, and upload casts each one back to int for the ARB call.
 */
package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform4i extends ShaderUniformVector {
    public ShaderUniform4i(String name) {
        super(name, 4);
    }

    public void setValue(int x, int y, int z, int w) {
        setValues(x, y, z, w);
    }

    @Override
    protected void upload(int location, double[] vec) {
        ARBShaderObjects.glUniform4iARB(location, (int)vec[0], (int)vec[1], (int)vec[2], (int)vec[3]);
    }
}
