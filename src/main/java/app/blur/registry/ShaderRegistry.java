/*
 * Holds a public, mutable list of shaders that an instance initializer fills with one
 * ShaderProgram.
 */
package app.blur.registry;

import java.util.ArrayList;
import java.util.List;

import app.render.blur.registry.impl.ShaderProgram;
import app.render.blur.registry.shader.Shader;

public class ShaderRegistry {
    public List<Shader> shaders = new ArrayList<>();

    {
        shaders.addAll(List.of(new ShaderProgram("")));
    }
}
