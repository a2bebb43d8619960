/* Stand-in for the game (Minecraft 1.16.5): a chest, which can carry a custom name. */
package net.minecraft.tileentity;

import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;

public class ChestTileEntity extends TileEntity implements INameable {
    private ITextComponent customName;

    public ChestTileEntity() {
        super(TileEntityType.CHEST);
    }

    public void setCustomName(ITextComponent name) {
        this.customName = name;
    }

    @Override
    public boolean hasCustomName() {
        return customName != null;
    }

    @Override
    public ITextComponent getCustomName() {
        return customName;
    }
}
