package app.module.impl.misc;

import java.util.HashMap;
import java.util.Map;

import app.timing.GameAccess;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

/**
 * When each tracked item was last used, by the item's id.
 */
public class Cooldowns implements GameAccess {
    public final Map<Integer, Long> cooldowns = new HashMap<>();

    /**
     * Uses are tracked while the player is in a world.
     */
    public boolean isReady() {
        return mc.player != null;
    }

    /**
     * True when the item has no recorded use or its cooldown has passed since the last one.
     */
    public boolean canUse(ItemType type) {
        Long lastUse = cooldowns.get(type.getId());
        return lastUse == null || System.currentTimeMillis() - lastUse >= type.cooldownMs;
    }

    public enum ItemType {
        ENDER_PEARL(Items.ENDER_PEARL, 1000L);

        private final Item item;
        private final long cooldownMs;

        ItemType(Item item, long cooldownMs) {
            this.item = item;
            this.cooldownMs = cooldownMs;
        }

        /**
         * The tracked type of the item, or null when the item is not tracked.
         */
        public static ItemType get(Item item) {
            for (ItemType type : values()) {
                if (type.item == item)
                    return type;
            }
            return null;
        }

        public int getId() {
            return ordinal();
        }
    }
}
