/* Stand-in for the game (Minecraft 1.16.5): a 16x256x16 column of sixteen sections. */
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeContainer;

public class Chunk {
    private final World world;
    private final ChunkPos pos;
    private final ChunkSection[] sections = new ChunkSection[16];
    private final List<Entity> entities = new ArrayList<>();
    private boolean hasEntities;
    private boolean loaded;

    public Chunk(World world, ChunkPos pos, BiomeContainer biomes) {
        this.world = world;
        // The biome container is ignored.
        this.pos = pos;
    }

    public World getWorld() {
        return world;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public ChunkSection[] getSections() {
        return sections;
    }

    /** The highest section holding a block, or null. */
    public ChunkSection getLastExtendedBlockStorage() {
        for (int i = sections.length - 1; i >= 0; --i) {
            if (sections[i] != null && !sections[i].isEmpty()) {
                return sections[i];
            }
        }
        return null;
    }

    public BlockState getBlockState(BlockPos pos) {
        int y = pos.getY();
        ChunkSection section = y >= 0 && y < 256 ? sections[y >> 4] : null;
        return section == null ? Blocks.AIR.getDefaultState() : section.getBlockState(pos.getX() & 15, y & 15, pos.getZ() & 15);
    }

    public BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving) {
        int i = pos.getY() >> 4;
        if (sections[i] == null) {
            sections[i] = new ChunkSection(i << 4);
        }
        // Returns the old state even when it is unchanged, where the game returns null; heightmaps
        // and tile entities are not touched.
        return sections[i].setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state);
    }

    public void addEntity(Entity entity) {
        this.hasEntities = true;
        entities.add(entity);
    }

    public void setHasEntities(boolean hasEntities) {
        this.hasEntities = hasEntities;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public enum CreateEntityType {
        IMMEDIATE, QUEUED, CHECK
    }
}
