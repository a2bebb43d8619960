package app.items.app2.core.app2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.items.app.module.app.app.ArmorHud;
import app.items.app2.core.app2.app2.Widget;
import app.timing.ActionHandler;

public class ModuleInfo implements ActionHandler {
    private final List<Module> modules = new ArrayList<>();
    public ModuleInfo() {
        // Builds a fixed set of five modules once per ModuleInfo, kept in this literal order.
        modules.addAll(Arrays.asList(
                new app.items.app2.core.app2.app2.Module(),
                new Widget(),
                new ArmorHud(),
                new app.items.app2.core.app2.app2.ShaderRegistry(),
                new app.items.app.module.app.app.ModuleInfo()
        ));
    }
    /**
     * Returns the live backing list, so callers' changes affect this instance.
     */
    public List<Module> getModules() {
        return modules;
    }


}
