package app.render.shader;

import app.render.blur.registry.shader.Module;

/**
 * The two passes of the blur: along x, then along y. Built on first use (needs a GL context).
 */
public class ShaderEffect {
    public static final Module horizontalShader = new Module("blur_horizontal");
    public static final Module verticalShader = new Module("blur_vertical");
}
