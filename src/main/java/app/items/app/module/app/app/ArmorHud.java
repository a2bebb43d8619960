package app.items.app.module.app.app;

import app.items.app2.core.app2.Module;
import app.items.app2.core.app2.ShaderRegistry;

public class ArmorHud extends Module {
    @Override
    public String getName() {
        return "Тайный торговец";
    }
    @Override
    public ShaderRegistry[] getShaderRegistries() {
        // Built fresh per call, so edits by one caller never reach later calls.
        return new ShaderRegistry[]{ShaderRegistry.FOUR, ShaderRegistry.FIVE, ShaderRegistry.EIGHT, ShaderRegistry.ELEVEN, ShaderRegistry.FOURTEEN,
                ShaderRegistry.SEVENTEEN, ShaderRegistry.TWENTY, ShaderRegistry.TWENTY_THREE};
    }
}
