/* Stand-in for the game (Minecraft 1.16.5): the player's stacks: 36 main slots (0-8 the hotbar), 4 armour slots (feet to head), the offhand and the stack held by the cursor. */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public final List<ItemStack> mainInventory = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armorInventory = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offHandInventory = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    /** The selected hotbar slot. */
    public int currentItem;
    private ItemStack itemStack = ItemStack.EMPTY;
    public final PlayerEntity player;

    public PlayerInventory(PlayerEntity player) {
        this.player = player;
    }

    /** Index 0-35 main, 36-39 armour, 40 offhand; any other index is empty. */
    public ItemStack getStackInSlot(int index) {
        List<ItemStack> list = listOf(index);
        return list == null ? ItemStack.EMPTY : list.get(offsetIn(index));
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        List<ItemStack> list = listOf(index);
        if (list != null)
            list.set(offsetIn(index), stack);
    }

    public ItemStack armorItemInSlot(int slot) {
        return armorInventory.get(slot);
    }

    /**
     * Any index here; the game gives EMPTY unless currentItem is 0-8.
     */
    public ItemStack getCurrentItem() {
        return mainInventory.get(currentItem);
    }

    /** The first empty main slot, or -1. */
    public int getFirstEmptyStack() {
        for (int i = 0; i < mainInventory.size(); i++) {
            if (mainInventory.get(i).isEmpty())
                return i;
        }
        return -1;
    }

    /** The stack held by the cursor. */
    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack stack) {
        this.itemStack = stack;
    }

    private List<ItemStack> listOf(int index) {
        if (index >= 0 && index < 36)
            return mainInventory;
        if (index >= 36 && index < 40)
            return armorInventory;
        return index == 40 ? offHandInventory : null;
    }

    private static int offsetIn(int index) {
        return index < 36 ? index : index < 40 ? index - 36 : 0;
    }

    /** Main, armour and offhand slots. */
    public int getSizeInventory() {
        return 41;
    }
}
