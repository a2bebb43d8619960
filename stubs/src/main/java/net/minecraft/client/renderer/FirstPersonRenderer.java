/* Stand-in for the game (Minecraft 1.16.5): draws the held items in first person; no hand is drawn here. */
package net.minecraft.client.renderer;

import net.minecraft.util.Hand;

public class FirstPersonRenderer {
    /** Restarts the hand's equip animation; the stand-in draws no hand, so nothing changes. */
    public void resetEquippedProgress(Hand hand) {
    }

    /** resetEquippedProgress */
    public void 奶奶吸我(Hand hand) {
        resetEquippedProgress(hand);
    }
}
