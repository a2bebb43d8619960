/* Stand-in for the game (Minecraft 1.16.5): an item worn in an armour slot. */
package net.minecraft.item;

public class ArmorItem extends Item {
}
