/*
 * Tests ChunkBlockDensity on a render chunk's section. getBlockCount counts the blocks placed in
 * the section. getDensity gives 1 for a section that is exactly half full and 0 for an empty one.
 * toFactor maps a block count to a factor.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher.ChunkRender;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ChunkBlockDensityTest {
    @Test
    void densityPeaksAtAHalfFullSection() {
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        Minecraft.getInstance().worldRenderer.setWorldAndLoadRenderers(world);
        // Filling y 64 to 71 over x and z 0 to 15 places 8 * 16 * 16 = 2048 stone blocks, exactly
        // half of the 4096 in the section covering y 64 to 79.
        for (int y = 64; y < 72; ++y) {
            for (int x = 0; x < 16; ++x) {
                for (int z = 0; z < 16; ++z) {
                    world.setBlockState(new BlockPos(x, y, z), Blocks.STONE.getDefaultState());
                }
            }
        }
        // y 70 lies in the filled section; y 90 lies in the section above, which holds no blocks.
        ChunkRender half = Minecraft.getInstance().worldRenderer.getRenderChunk(new BlockPos(5, 70, 5));
        ChunkRender empty = Minecraft.getInstance().worldRenderer.getRenderChunk(new BlockPos(5, 90, 5));

        assertEquals(2048, ChunkBlockDensity.getBlockCount(half));
        assertEquals(1.0D, ChunkBlockDensity.getDensity(half), 1.0E-3D);
        assertEquals(0.0D, ChunkBlockDensity.getDensity(empty), 1.0E-9D);
        // The count of a full section, 4096, gives a factor of about 0.141.
        assertEquals(0.141D, ChunkBlockDensity.toFactor(4096), 1.0E-3D);
    }
}
