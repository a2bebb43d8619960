package app.render.blur.registry.impl;

import app.render.blur.registry.shader.Shader;

/**
 * A shader program built from KwishClient/shader/impl/&lt;name&gt;.frag.
 */
public class ShaderProgram extends Shader {
    public ShaderProgram(String name) {
        super(name);
    }
}
