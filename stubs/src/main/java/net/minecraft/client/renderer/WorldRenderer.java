/* Stand-in for the game (Minecraft 1.16.5): the world renderer, holding a render chunk per 16-block section of the world. */
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher.ChunkRender;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldRenderer {
    /** The frustum of the frame. */
    public static final ClippingHelper 死囚雞巴吸吮_6 = new ClippingHelper();
    private World world;
    private final Map<BlockPos, ChunkRender> renderChunks = new HashMap<>();
    private int frameCount;

    public void setWorldAndLoadRenderers(World world) {
        this.world = world;
        this.renderChunks.clear();
    }

    /** The render chunk holding a position, or null outside the world. */
    public ChunkRender getRenderChunk(BlockPos pos) {
        if (world == null || pos.getY() < 0 || pos.getY() >= 256) {
            return null;
        }
        BlockPos origin = new BlockPos(pos.getX() & ~15, pos.getY() & ~15, pos.getZ() & ~15);
        return renderChunks.computeIfAbsent(origin, p -> new ChunkRender(world, p));
    }

    /** Frames drawn so far. */
    public int getFrameCount() {
        return frameCount;
    }

    public void updateCameraAndRender() {
        // Only counts the frame; the game's method draws the world.
        ++frameCount;
    }
}
