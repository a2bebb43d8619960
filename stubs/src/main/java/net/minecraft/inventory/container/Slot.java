/* Stand-in for the game (Minecraft 1.16.5): a slot of a container, showing one stack of the player's inventory. */
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public class Slot {
    private final PlayerInventory inventory;
    private final int index;
    public final int slotNumber;

    public Slot(PlayerInventory inventory, int index, int slotNumber) {
        this.inventory = inventory;
        this.index = index;
        this.slotNumber = slotNumber;
    }

    public ItemStack getStack() {
        return inventory.getStackInSlot(index);
    }
}
