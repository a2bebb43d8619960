/* Stand-in for the game (Minecraft 1.16.5): render chunks and their compiled state. */
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;

public class ChunkRenderDispatcher {
    public static class ChunkRender {
        private final World world;
        private final BlockPos position;
        private final CompiledChunk compiledChunk = new CompiledChunk(this);
        private boolean needsUpdate;
        private boolean needsImmediateUpdate;

        public ChunkRender(World world, BlockPos position) {
            this.world = world;
            this.position = position;
        }

        /** The origin of the neighbouring render chunk. */
        public BlockPos getBlockPosOffset16(Direction facing) {
            return position.offset(facing, 16);
        }

        /** The compiled state. */
        public CompiledChunk getCompiledChunk() {
            return compiledChunk;
        }

        /** The origin. */
        public BlockPos getPosition() {
            return position;
        }

        /** The world chunk this render chunk lies in. */
        public Chunk getChunk() {
            return world.getChunk(position.getX() >> 4, position.getZ() >> 4);
        }

        /** Marks the chunk for a rebuild. */
        public void setNeedsUpdate(boolean immediate) {
            this.needsUpdate = true;
            this.needsImmediateUpdate |= immediate;
        }

        public boolean needsUpdate() {
            return needsUpdate;
        }

        public void clearNeedsUpdate() {
            this.needsUpdate = false;
            this.needsImmediateUpdate = false;
        }
    }

    public static class CompiledChunk {
        private final ChunkRender chunkRender;

        CompiledChunk(ChunkRender chunkRender) {
            this.chunkRender = chunkRender;
        }

        /** True when the section holds nothing to draw. */
        public boolean isEmpty() {
            // Reads the world's section at each call; the game answers from what the last rebuild
            // compiled.
            ChunkSection section = chunkRender.getChunk().getSections()[chunkRender.position.getY() >> 4];
            return section == null || section.isEmpty();
        }
    }
}
