package app.items.app2.core.app2.app2;

/**
 * Shares its simple name with the abstract base, so the base and ShaderRegistry are written with
 * full package names.
 */
public class Module extends app.items.app2.core.app2.Module {

    @Override
    public String getName() {
        return "Аир дроп";
    }

    @Override
    public app.items.app2.core.app2.ShaderRegistry[] getShaderRegistries() {
        // Returns nine entries in this order, with ONE last, in a fresh array per call.
        return new app.items.app2.core.app2.ShaderRegistry[]{
                app.items.app2.core.app2.ShaderRegistry.NINE,
                app.items.app2.core.app2.ShaderRegistry.ELEVEN,
                app.items.app2.core.app2.ShaderRegistry.THIRTEEN,
                app.items.app2.core.app2.ShaderRegistry.FIFTEEN,
                app.items.app2.core.app2.ShaderRegistry.SEVENTEEN,
                app.items.app2.core.app2.ShaderRegistry.NINETEEN,
                app.items.app2.core.app2.ShaderRegistry.TWENTY_ONE,
                app.items.app2.core.app2.ShaderRegistry.TWENTY_THREE,
                app.items.app2.core.app2.ShaderRegistry.ONE
        };
    }
}
