/* Stand-in for the game (Minecraft 1.16.5): the player's own container: slots 5-8 armour head to feet, 9-35 main, 36-44 hotbar, 45 offhand. */
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerInventory;

public class PlayerContainer {
    public final List<Slot> inventorySlots = new ArrayList<>();

    public PlayerContainer(PlayerInventory inventory) {
        // No crafting slots 0-4; list position is slot minus 5.
        for (int slot = 5; slot <= 45; slot++)
            inventorySlots.add(new Slot(inventory, inventoryIndex(slot), slot));
    }

    /** The inventory index a slot of this container shows, -1 for none. */
    public static int inventoryIndex(int slotId) {
        if (slotId >= 5 && slotId <= 8)
            return 36 + 8 - slotId;
        if (slotId >= 9 && slotId <= 35)
            return slotId;
        if (slotId >= 36 && slotId <= 44)
            return slotId - 36;
        return slotId == 45 ? 40 : -1;
    }
}
