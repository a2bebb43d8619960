/*
 * Wraps a ChunkRenderCache for one render chunk and checks what a rebuild reads. initCache copies
 * the box into arrays, so reads inside keep giving the world as it was then, even after the world
 * changes. Positions further out are stored the first time they are read. Positions outside the
 * box read the live world. releaseCache hands the arrays to a pool, and the next wrapper's
 * initCache reuses them and clears them first.
 */
package net.elravan.override;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.chunk.ChunkRenderCache;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ChunkCacheWrapperTest {
    @Test
    void aRebuildReadsTheWorldAsItWasWhenTheCacheFilled() {
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        BlockPos inside = new BlockPos(3, 70, 4);
        // Worked example: the render chunk spans 0 to 15 on x and z and 64 to 79 on y. (-2, 63,
        // 17) lies outside the one-block margin but inside the neighbouring sections. (40, 70, 4)
        // lies beyond the three sections, which run from -16 to 31 on x.
        BlockPos border = new BlockPos(-2, 63, 17);
        BlockPos outside = new BlockPos(40, 70, 4);
        BlockState glowstone = Blocks.GLOWSTONE.getDefaultState();
        world.setBlockState(inside, glowstone);
        world.setBlockState(border, glowstone);
        world.setBlockState(outside, glowstone);
        // The render chunk at (0, 64, 0) with one block of margin: three sections on each axis.
        ChunkCacheWrapper reader = new ChunkCacheWrapper(new ChunkRenderCache(world, -1, -1), new BlockPos(0, 64, 0), new BlockPos(15, 79, 15), 1);
        reader.initCache();
        // Keeps the light array so that the next wrapper can be checked for reusing it.
        int[] lightCache = reader.getCombinedLightCache();
        // This first read is what stores the border block in the cache.
        assertSame(glowstone, reader.getBlockState(border));
        world.setBlockState(inside, Blocks.AIR.getDefaultState());
        world.setBlockState(border, Blocks.AIR.getDefaultState());
        world.setBlockState(outside, Blocks.AIR.getDefaultState());

        assertSame(glowstone, reader.getBlockState(inside), "filled when the cache was made");
        assertSame(glowstone, reader.getBlockState(border), "kept from the first read");
        // Glowstone was removed from the world, so this read shows the live world.
        assertFalse(reader.getBlockState(outside) == glowstone, "outside the box the world is read");
        assertSame(world.getBiome(inside), reader.getBiome(inside));
        // The light values are read through the wrapper at the inside position: 15 for sky light
        // and 0 for block light.
        assertEquals(15, reader.getLightFor(LightType.SKY, inside));
        assertEquals(0, reader.getLightFor(LightType.BLOCK, inside));

        reader.releaseCache();
        assertNull(reader.getCombinedLightCache());
        // After release, reads go to the world, which now has air here.
        assertSame(Blocks.AIR.getDefaultState(), reader.getBlockState(inside));
        ChunkCacheWrapper next = new ChunkCacheWrapper(new ChunkRenderCache(world, -1, -1), new BlockPos(0, 64, 0), new BlockPos(15, 79, 15), 1);
        next.initCache();
        assertSame(lightCache, next.getCombinedLightCache(), "arrays come back from the pool");
        // The reused arrays were cleared, so the border reads the air now in the world and not the
        // old glowstone.
        assertSame(Blocks.AIR.getDefaultState(), next.getBlockState(border), "and are cleared");
        next.releaseCache();
    }
}
