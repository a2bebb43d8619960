/* Stand-in for the game (Minecraft 1.16.5): an item class under its obfuscated name. */
package net.minecraft.item;

public class g extends Item {
}
