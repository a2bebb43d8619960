package app.render.blur;

/**
 * An entry of the widget registry (app.render.shader.ShaderRegistry).
 */
public class Widget {
}
