/*
 * Fills a chunk with a few blocks and snapshots it with fromChunk into an array of section data.
 * The array ends at the highest filled section, and empty sections below it are left null. The
 * snapshot counts blocks, ticking blocks and fluids in each section, and a chunk with no blocks
 * gives null instead of an array. The entity and loaded flags are checked at the end.
 */
package net.elravan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Blocks;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class TrackingChunkTest {
    @Test
    void chunkDataCopiesEachSectionUpToTheLastFilledOne() {
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        TrackingChunk chunk = new TrackingChunk(world, new ChunkPos(0, 0), null);
        chunk.setBlockState(new BlockPos(1, 5, 1), Blocks.STONE.getDefaultState(), false);
        chunk.setBlockState(new BlockPos(2, 5, 1), Blocks.GRASS_BLOCK.getDefaultState(), false);
        chunk.setBlockState(new BlockPos(3, 40, 3), Blocks.WATER.getDefaultState(), false);

        ChunkSectionData[] sections = TrackingChunk.fromChunk(chunk).getSections();
        // Worked example: y 5 falls in section 0 and y 40 in section 2 (40 / 16 = 2), so the array
        // runs from 0 to 2 and has length 3.
        assertEquals(3, sections.length);
        assertEquals(2, sections[0].getBlockRefCount());
        // Both blocks count toward the block count, but only one of them counts as ticking.
        assertEquals(1, sections[0].getTickRefCount());
        assertEquals(0, sections[0].getFluidRefCount());
        // Section 1 has no blocks, so it is left null rather than holding empty counts.
        assertNull(sections[1]);
        assertEquals(1, sections[2].getFluidRefCount());
        // A chunk with no blocks at all gives null sections, not an empty array.
        assertNull(TrackingChunk.fromChunk(new TrackingChunk(world, new ChunkPos(1, 0), null)).getSections());

        // Adding even a null entity is enough to set the entity flag.
        chunk.addEntity(null);
        chunk.setLoaded(true);
        assertTrue(chunk.getHasEntities() && chunk.getLoaded());
    }
}
