package app.modules.impl.movement;

import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.event.CancellableEvent;
import app.event.app2.events.TickEvent;

/**
 * Timer's charge, which the HUD's timer bar shows. It starts full. While the module is on, each
 * tick the player stands still (no horizontal motion) adds a tick of charge, up to the
 * limit, and each tick the player moves spends one of it; getProgress() is the spent share of the
 * limit. At the next stop what is left becomes the charge again.
 */
@ModuleInfo(name = "Timer", category = Category.Movement)
public class Timer extends Module2 {
    public final app.clickgui.module.moduleinfo.app.SliderSetting limit = new app.clickgui.module.moduleinfo.app.SliderSetting("Лимит", 100, 20, 200, 10);
    public int charge = limit.getValue().intValue();
    private int spent;

    public Timer() {
        addSettings(limit);
    }

    public float getProgress() {
        return spent / limit.getValue().floatValue();
    }

    @Override
    public void onEvent(CancellableEvent event) {
        if (!(event instanceof TickEvent))
            return;
        boolean moving = mc.player.getMotion().x != 0 || mc.player.getMotion().z != 0;
        if (moving) {
            if (spent < charge)
                spent++;
        } else {
            charge = Math.min(charge - spent + 1, limit.getValue().intValue());
            spent = 0;
        }
    }
}
