package app.clickgui.module.impl;

import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.event.CancellableEvent;
import app.event.app2.events.TickEvent;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

/**
 * Locks the nearest living entity within its range, other than the player; the target markers
 * read what it locks.
 */
@ModuleInfo(name = "KillAura", category = Category.Combat)
public class KillAura extends Module2 {
    public final app.clickgui.module.moduleinfo.app.SliderSetting range = new app.clickgui.module.moduleinfo.app.SliderSetting("Дистанция", 3.0f, 2.5f, 6.0f, 0.1f);
    public LivingEntity target;

    public KillAura() {
        addSettings(range);
    }

    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof TickEvent) {
            // The range is squared to skip a square root per entity. For example, range 3.0 gives
            // 9.0.
            double maxDistanceSq = range.getValue().doubleValue() * range.getValue().doubleValue();
            // Cleared first, so the target drops on any tick where nothing qualifies.
            target = null;
            // mc.world and mc.player are dereferenced, so a tick with either one null throws.
            for (Entity entity : mc.world.getAllEntities()) {
                // The strict less-than keeps the entity found first when two are equally close.
                if (entity instanceof LivingEntity living && living != mc.player && living.isAlive() && mc.player.getDistanceSq(living) <= maxDistanceSq
                        && (target == null || mc.player.getDistanceSq(living) < mc.player.getDistanceSq(target)))
                    target = living;
            }
        }
    }

    @Override
    protected void onDisable() {
        // Clears the target so nothing keeps reading a stale one while the module is off.
        target = null;
    }
}
