/*
 * Single-int uniform: setValue goes through the parent's per-program cache, and upload casts the
 * stored double back to int for the ARB call.
 */
package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform1i extends ShaderUniformVector {
    public ShaderUniform1i(String name) {
        super(name, 1);
    }

    public void setValue(int value) {
        setValues(value);
    }

    @Override
    protected void upload(int location, double[] vec) {
        ARBShaderObjects.glUniform1iARB(location, (int)vec[0]);
    }
}
