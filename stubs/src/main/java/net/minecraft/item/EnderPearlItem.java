/* Stand-in for the game (Minecraft 1.16.5): the ender pearl item. */
package net.minecraft.item;

public class EnderPearlItem extends Item {
}
