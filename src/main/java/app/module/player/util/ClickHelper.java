package app.module.player.util;

import app.timing.GameAccess;
import net.minecraft.util.Hand;

/**
 * Clicks made for the player by modules.
 */
public class ClickHelper implements GameAccess {
    /**
     * A right click with the item in the main hand, as the use key makes it.
     */
    public void click() {
        mc.playerController.processRightClick(mc.player, mc.world, Hand.MAIN_HAND);
    }
}
