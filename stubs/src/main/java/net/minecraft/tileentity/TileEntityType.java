/* Stand-in for the game (Minecraft 1.16.5): a kind of block entity. */
package net.minecraft.tileentity;

public class TileEntityType<T extends TileEntity> {
    public static final TileEntityType<ChestTileEntity> CHEST = new TileEntityType<>();
}
