/*
 * Tells the client world's dimension by comparing its key by reference with the vanilla Nether and
 * End keys, so only those exact key instances match.
 */
package net.elravan.util;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.world.World;

public class DimensionUtils
{
    public static boolean isNether(ClientWorld world)
    {
        return world.getDimensionKey() == World.THE_NETHER;
    }

    public static boolean isEnd(ClientWorld world)
    {
        return world.getDimensionKey() == World.THE_END;
    }
}
