/* Stand-in for the game (Minecraft 1.16.5): air. */
package net.minecraft.block;

public class AirBlock extends Block {
}
