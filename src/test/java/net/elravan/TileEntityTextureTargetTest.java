/*
 * Sets two chests into a world and points one target at each in turn. The target reports the name,
 * position, biome and id of whichever tile entity was set last. The id follows the chest's place:
 * the two chests get different ids, and setting the first chest again gives back its first id.
 */
package net.elravan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class TileEntityTextureTargetTest {
    @Test
    void describesTheTileEntitySetLast() {
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        ChestTileEntity named = new ChestTileEntity();
        named.setCustomName(new StringTextComponent("Loot"));
        world.setTileEntity(new BlockPos(1, 64, 1), named);
        ChestTileEntity plain = new ChestTileEntity();
        world.setTileEntity(new BlockPos(2, 64, 1), plain);
        TileEntityTextureTarget locator = new TileEntityTextureTarget();

        locator.setTileEntity(named);
        // The id is kept so that it can be compared after the target has been moved to the other
        // chest and back.
        int namedId = locator.getId();
        assertEquals("Loot", locator.getName());
        assertEquals(new BlockPos(1, 64, 1), locator.getPos());
        assertSame(world.getBiome(locator.getPos()), locator.getBiome());
        // Right after setTileEntity, with nothing else called, the first sprite index reads -1.
        assertEquals(-1, locator.getFirstSpriteIndex());

        locator.setTileEntity(plain);
        // The second chest has no custom name, so the name comes back null rather than carrying
        // over from the first chest.
        assertNull(locator.getName());
        assertNotEquals(namedId, locator.getId());
        locator.setTileEntity(named);
        assertEquals(namedId, locator.getId(), "the same for the same place");
    }
}
