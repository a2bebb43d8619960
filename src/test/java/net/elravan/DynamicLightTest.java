/*
 * Builds a stone floor at y 63 over x and z from -16 to 47 and puts a player at (8.5, 64, 8.5). It
 * then calls DynamicLights.update repeatedly and checks which render sections get flagged for a
 * rebuild. Holding a torch marks the sections around the player that contain blocks. Standing
 * still marks nothing new. Moving marks both the sections left behind and the new ones. Putting
 * the light away marks the last sections once. After that the player is no longer tracked.
 */
package net.elravan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher.ChunkRender;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class DynamicLightTest {
    private final Minecraft mc = Minecraft.getInstance();
    private final WorldRenderer renderer = mc.worldRenderer;

    /**
     * Returns the render section that contains the given block position.
     */
    private ChunkRender chunk(int x, int y, int z) {
        return renderer.getRenderChunk(new BlockPos(x, y, z));
    }

    /**
     * Clears the flags on a 5 by 5 grid of columns with x and z from -16 to 48, at the y 48 and y
     * 64 sections, which is 50 sections. This way the next assertions see only flags set by the
     * following update.
     */
    private void clearFlags() {
        for (int x = -16; x < 64; x += 16) {
            for (int z = -16; z < 64; z += 16) {
                chunk(x, 48, z).clearNeedsUpdate();
                chunk(x, 64, z).clearNeedsUpdate();
            }
        }
    }

    @Test
    void aLitPlayerKeepsTheChunksAroundHimRebuilt() {
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        mc.world = world;
        // The renderer is pointed at the new world before any blocks are placed, so it has
        // sections to flag.
        renderer.setWorldAndLoadRenderers(world);
        // The floor lies at y 63, which is inside the y 48 sections, so the y 64 sections stay
        // empty of blocks.
        for (int x = -16; x < 48; ++x) {
            for (int z = -16; z < 48; ++z) {
                world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState());
            }
        }
        ClientPlayerEntity player = new ClientPlayerEntity(null, world);
        player.setPosition(8.5D, 64.0D, 8.5D);
        // The player is added under id 1, so update finds it among the world's entities.
        world.addEntity(1, player);

        DynamicLights.update(renderer);
        // An empty hand must not mark anything, even on the first update.
        assertFalse(chunk(0, 48, 0).needsUpdate(), "no light held");

        player.setHeldItem(Hand.OFF_HAND, new ItemStack(Items.TORCH));
        DynamicLights.update(renderer);
        // The 2x2x2 block leans east, south and down; only sections holding blocks are rebuilt.
        assertTrue(chunk(0, 48, 0).needsUpdate() && chunk(16, 48, 16).needsUpdate());
        assertFalse(chunk(-16, 48, 0).needsUpdate() || chunk(32, 48, 0).needsUpdate() || chunk(0, 64, 0).needsUpdate());

        clearFlags();
        DynamicLights.update(renderer);
        // With the torch still held but the player not moving, no rebuild may be requested again.
        assertFalse(chunk(0, 48, 0).needsUpdate(), "standing still");

        // Moving from x 8.5 to 40.5 crosses two section boundaries, so the old sections around x 0
        // and 16 and the new one at 32 must all be marked.
        player.setPosition(40.5D, 64.0D, 8.5D);
        DynamicLights.update(renderer);
        assertTrue(chunk(0, 48, 0).needsUpdate() && chunk(16, 48, 16).needsUpdate(), "chunks left behind");
        assertTrue(chunk(32, 48, 0).needsUpdate());

        clearFlags();
        player.setHeldItem(Hand.OFF_HAND, ItemStack.EMPTY);
        // The empty hand marks the last lit section once, so the light it held is removed from the
        // rebuilt chunk.
        DynamicLights.update(renderer);
        assertTrue(chunk(32, 48, 0).needsUpdate(), "light put away");

        clearFlags();
        player.setPosition(8.5D, 64.0D, 8.5D);
        DynamicLights.update(renderer);
        // After the light is put away, moving back flags nothing, not even the sections the player
        // walks into.
        assertFalse(chunk(0, 48, 0).needsUpdate() || chunk(32, 48, 0).needsUpdate(), "no longer tracked");
    }
}
