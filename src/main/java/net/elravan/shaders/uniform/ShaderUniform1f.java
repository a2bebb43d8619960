/*
 * A one-component float uniform: setValue passes the float to the base vector, and upload sends
 * its first entry as a float.
 */
package net.elravan.shaders.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniform1f extends ShaderUniformVector {
    public ShaderUniform1f(String name) {
        super(name, 1);
    }

    public void setValue(float value) {
        setValues(value);
    }

    @Override
    protected void upload(int location, double[] vec) {
        ARBShaderObjects.glUniform1fARB(location, (float)vec[0]);
    }
}
