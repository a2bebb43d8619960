package app.clickgui.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clickgui.module.hud.ArmorHud;
import app.modules.impl.misc.AutoBuyModule;
import hud.ClickGuiModule;

/**
 * The module manager: creates one instance of every module class and keeps them in one list.
 */
public class AutoParkourModule {
    public final Input input = new Input();
    /**
     * The Hud module; its settings also hold the theme (shadow, speed, theme blend).
     */
    public final ArmorHud theme = new ArmorHud();
    public final AutoBuyModule rootModule = new AutoBuyModule();

    private final List<Module2> modules = new ArrayList<>(Arrays.asList(
            new ClickGuiModule(),
            theme,
            rootModule
    ));

    public List<Module2> getModules() {
        return modules;
    }

    public static class Input {
        /**
         * While set, keys do nothing and no event reaches the modules.
         */
        public boolean blocked;
    }
}
