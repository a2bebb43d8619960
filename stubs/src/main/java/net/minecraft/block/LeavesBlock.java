/* Stand-in for the game (Minecraft 1.16.5): a leaves block. */
package net.minecraft.block;

public class LeavesBlock extends Block {
    public LeavesBlock() {
        super(0, true);
    }
}
