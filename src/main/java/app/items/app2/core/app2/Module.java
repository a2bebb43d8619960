package app.items.app2.core.app2;

/**
 * Each subclass supplies a display name and the ShaderRegistry entries it uses.
 */
public abstract class Module {
    public abstract String getName();

    public abstract ShaderRegistry[] getShaderRegistries();
}
