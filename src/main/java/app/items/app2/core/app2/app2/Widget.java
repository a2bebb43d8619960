package app.items.app2.core.app2.app2;

public class Widget extends app.items.app2.core.app2.Module{
    @Override
    public String getName() {
        return "Скрудж";
    }

    @Override
    public app.items.app2.core.app2.ShaderRegistry[] getShaderRegistries() {
        // Holds only FIFTEEN_HALF; a fresh array is built on every call.
        return new app.items.app2.core.app2.ShaderRegistry[]{
                app.items.app2.core.app2.ShaderRegistry.FIFTEEN_HALF
        };
    }
}
