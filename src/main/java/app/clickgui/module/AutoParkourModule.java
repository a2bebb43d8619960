package app.clickgui.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.module.impl.misc.Cooldowns;
import app.module.impl.movement.AutoSlabJump;
import app.module.impl.movement.ChunkAnimatorModule;
import app.module.impl.util.EventMouseButtonPress;
import app.module.player.inventory.PearlAimAssist;
import app.module.player.util.ClickHelper;
import app.modules.impl.misc.AutoBuyModule;
import hud.ClickGuiModule;

/**
 * The module manager: creates one instance of every module class and keeps them in one list.
 */
public class AutoParkourModule {
    public final Input input = new Input();
    public final AutoBuyModule rootModule = new AutoBuyModule();
    public final ClickHelper utilities = new ClickHelper();
    public final Cooldowns cooldowns = new Cooldowns();

    private final List<Module2> modules = new ArrayList<>(Arrays.asList(
            new ClickGuiModule(),
            rootModule,
            new app.module.player.inventory.Module(),
            new PearlAimAssist(),
            new EventMouseButtonPress(),
            new AutoSlabJump(),
            new ChunkAnimatorModule(),
            new hud.Widget()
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
