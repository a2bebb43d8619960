/* Stand-in for the game (Minecraft 1.16.5): the items used. */
package net.minecraft.item;

public class Items {
    public static final Item AIR = new Item();
}
