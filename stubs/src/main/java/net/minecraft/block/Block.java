/* Stand-in for the game (Minecraft 1.16.5): a block type with its default state. */
package net.minecraft.block;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;

public class Block {
    private final boolean ticksRandomly;
    private final BlockState defaultState;

    public Block() {
        this(0, false);
    }

    public Block(int lightValue) {
        this(lightValue, false);
    }

    public Block(int lightValue, boolean ticksRandomly) {
        this.ticksRandomly = ticksRandomly;
        this.defaultState = new BlockState(this, lightValue);
    }

    public BlockState getDefaultState() {
        return defaultState;
    }

    public boolean ticksRandomly(BlockState state) {
        return ticksRandomly;
    }

    /** The block a block item places, else air. */
    public static Block getBlockFromItem(Item item) {
        return item instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR;
    }
}
