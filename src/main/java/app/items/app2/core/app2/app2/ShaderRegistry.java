package app.items.app2.core.app2.app2;

public class ShaderRegistry extends app.items.app2.core.app2.Module {
    @Override
    public String getName() {
        return "Талисман";
    }

    @Override
    public app.items.app2.core.app2.ShaderRegistry[] getShaderRegistries() {
        // Builds a new one-element array on each call, so a caller's changes never reach later
        // calls.
        return new app.items.app2.core.app2.ShaderRegistry[]{app.items.app2.core.app2.ShaderRegistry.NINETEEN_HALF};
    }
}
