package net.elravan.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.INameable;

public class TileEntityNames
{
    /**
     * The custom name of a nameable tile entity, else null.
     */
    public static String getTileEntityName(TileEntity tileEntity)
    {
        // instanceof rejects null, so a null tile entity gives null instead of throwing.
        if (tileEntity instanceof INameable && ((INameable)tileEntity).hasCustomName())
        {
            return ((INameable)tileEntity).getCustomName().getString();
        }

        return null;
    }
}
