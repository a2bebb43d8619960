/* Stand-in for the game (Minecraft 1.16.5): a world holding the block states put in it. */
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

public class World {
    public static final RegistryKey<World> OVERWORLD = new RegistryKey<>(new ResourceLocation("overworld"));
    private final RegistryKey<World> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public World(RegistryKey<World> dimension) {
        this.dimension = dimension;
    }

    public RegistryKey<World> getDimensionKey() {
        return dimension;
    }

    /** The world's entities are kept by the client's world. */
    public Entity getEntityByID(int id) {
        return null;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState());
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        blocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
        return true;
    }

    /**
     * The first solid block on the segment (every block is a full cube here, fluids let the ray
     * through), or a miss at the segment's end.
     */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vector3d start = context.getStartVec();
        Vector3d end = context.getEndVec();
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(start.squareDistanceTo(end)) / 0.05));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
            if (getBlockState(pos).isSolid()) {
                return new BlockRayTraceResult(Direction.UP, pos);
            }
        }
        return BlockRayTraceResult.createMiss(end, Direction.UP, new BlockPos(end.x, end.y, end.z));
    }
}
