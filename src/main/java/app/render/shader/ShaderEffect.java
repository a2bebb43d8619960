package app.render.shader;

import app.render.blur.registry.shader.Shader;

/**
 * The two passes of the blur: along x, then along y. Built on first use (needs a GL context).
 */
public class ShaderEffect {
    public static final Shader horizontalShader = new Shader("blur_horizontal");
    public static final Shader verticalShader = new Shader("blur_vertical");
}
