/* Stand-in for the game (Minecraft 1.16.5): the items the player cannot use yet, with the ticks left. */
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /**
     * Never counts down, so it never expires; the game's does.
     */
    public boolean hasCooldown(Item item) {
        return cooldowns.getOrDefault(item, 0) > 0;
    }

    public void setCooldown(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }
}
