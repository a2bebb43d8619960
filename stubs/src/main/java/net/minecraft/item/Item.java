/* Stand-in for the game (Minecraft 1.16.5): an item type. */
package net.minecraft.item;

public class Item {
    /** A stack of one of this item. */
    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }
}
