package app.timing.blur.shader;

import app.render.blur.registry.shader.Shader;

/**
 * The rounded-rectangle shader: begin(), set its uniforms (size of the quad, the four corner
 * radii, the edge smoothness and the alpha), draw a quad with texture coordinates, end().
 */
public class ShaderUtil {
    private static Shader program;

    public static void begin() {
        // Created on the first begin() and reused; setUniform and end need a begin() first.
        if (program == null)
            program = new Shader("round");
        program.use();
    }

    public static void setUniform(String name, float... value) {
        program.setUniform(name, value);
    }

    public static void end() {
        program.unuse();
    }
}
