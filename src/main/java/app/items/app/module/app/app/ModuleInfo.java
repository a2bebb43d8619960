package app.items.app.module.app.app;

import app.items.app2.core.app2.Module;
import app.items.app2.core.app2.ShaderRegistry;

public class ModuleInfo extends Module {
    @Override
    public String getName() {
        return "Состязание";
    }
    @Override
    public ShaderRegistry[] getShaderRegistries() {
        // Each call builds a new array, so a caller editing it never alters later results.
        return new ShaderRegistry[]{ShaderRegistry.SEVEN_THIRTY_FIVE, ShaderRegistry.FIVE, ShaderRegistry.TEN_THIRTY_FIVE, ShaderRegistry.THIRTEEN_THIRTY_FIVE, ShaderRegistry.SIXTEEN_THIRTY_FIVE,
                ShaderRegistry.NINETEEN_THIRTY_FIVE, ShaderRegistry.TWENTY_TWO_THIRTY_FIVE, ShaderRegistry.ONE_FORTY_FIVE};
    }
}
