/*
 * Four-float uniform: setValue widens the four floats to doubles for the parent's per-program
 * cache, which calls upload only on a change, and upload narrows each one back to float for the
 * ARB call.
 */
package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform4f extends ShaderUniformVector {
    public ShaderUniform4f(String name) {
        super(name, 4);
    }

    public void setValue(float x, float y, float z, float w) {
        setValues(x, y, z, w);
    }

    @Override
    protected void upload(int location, double[] vec) {
        ARBShaderObjects.glUniform4fARB(location, (float)vec[0], (float)vec[1], (float)vec[2], (float)vec[3]);
    }
}
