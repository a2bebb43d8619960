package app.render.blur.registry.impl;

import app.render.blur.registry.shader.Module;

/**
 * A shader program built from KwishClient/shader/impl/&lt;name&gt;.frag.
 */
public class ShaderProgram extends Module {
    public ShaderProgram(String name) {
        super(name);
    }
}
