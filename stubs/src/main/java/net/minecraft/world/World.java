/* Stand-in for the game (Minecraft 1.16.5): a world holding the block states, tile entities and weather put in it. */
package net.minecraft.world;

import net.minecraft.scoreboard.Scoreboard;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.lighting.WorldLightManager;

public class World implements IBlockDisplayReader {
    public static final RegistryKey<World> OVERWORLD = new RegistryKey<>(new ResourceLocation("overworld"));
    public static final RegistryKey<World> THE_NETHER = new RegistryKey<>(new ResourceLocation("the_nether"));
    public static final RegistryKey<World> THE_END = new RegistryKey<>(new ResourceLocation("the_end"));
    private final RegistryKey<World> dimension;
    private final Map<ChunkPos, Chunk> chunks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Biome biome = new Biome();
    private final WorldLightManager lightManager = new WorldLightManager();
    private final Scoreboard scoreboard = new Scoreboard();
    private float rainingStrength;
    private float thunderingStrength;

    public World(RegistryKey<World> dimension) {
        this.dimension = dimension;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public RegistryKey<World> getDimensionKey() {
        return dimension;
    }

    public Chunk getChunk(int chunkX, int chunkZ) {
        // Any asked chunk is made empty and kept, where the game loads or generates it.
        return chunks.computeIfAbsent(new ChunkPos(chunkX, chunkZ), pos -> new Chunk(this, pos, null));
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Outside heights 0 to 255 this gives plain air, where the game gives void air.
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return Blocks.AIR.getDefaultState();
        }
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockState(pos);
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        if (pos.getY() < 0 || pos.getY() >= 256) {
            return false;
        }
        // Only the state is stored: none of the game's neighbour updates, light or tile entity
        // changes happen.
        getChunk(pos.getX() >> 4, pos.getZ() >> 4).setBlockState(pos, state, false);
        return true;
    }

    @Override
    public TileEntity getTileEntity(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        tileEntity.setWorldAndPos(this, pos.toImmutable());
        tileEntities.put(pos.toImmutable(), tileEntity);
    }

    /**
     * One biome serves every position; the game looks it up by position.
     */
    public Biome getBiome(BlockPos pos) {
        return biome;
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /** Sky light is 15 where nothing stands above, block light is the light of the state itself. */
    @Override
    public int getLightFor(LightType type, BlockPos pos) {
        if (type == LightType.SKY) {
            return canSeeSky(pos) ? 15 : 0;
        }
        return getBlockState(pos).getLightValue();
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        for (int y = Math.max(pos.getY() + 1, 0); y < 256; ++y) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getBlockColor(BlockPos pos, ColorResolver colorResolver) {
        return colorResolver.getColor(getBiome(pos), pos.getX(), pos.getZ());
    }

    @Override
    public WorldLightManager getLightManager() {
        return lightManager;
    }

    @Override
    public float getShade(Direction direction, boolean shade) {
        if (!shade) {
            return 1.0F;
        }
        switch (direction) {
            case DOWN:
                return 0.5F;
            case UP:
                return 1.0F;
            case NORTH:
            case SOUTH:
                return 0.8F;
            default:
                return 0.6F;
        }
    }

    /**
     * Ignores partialTicks, where the game blends the previous and current strength.
     */
    public float getRainStrength(float partialTicks) {
        return rainingStrength;
    }

    public void setRainStrength(float strength) {
        this.rainingStrength = strength;
    }

    /** As in the game, thunder is scaled by the rain strength. */
    public float getThunderStrength(float partialTicks) {
        return thunderingStrength * getRainStrength(partialTicks);
    }

    public void setThunderStrength(float strength) {
        this.thunderingStrength = strength;
    }

    /** The world's entities are kept by the client's world. */
    public Entity getEntityByID(int id) {
        return null;
    }

    /**
     * The first solid block on the segment, hit where the segment enters it (every block is a full
     * cube here, fluids let the ray through), or a miss at the segment's end.
     */
    public BlockRayTraceResult rayTraceBlocks(RayTraceContext context) {
        Vector3d start = context.getStartVec();
        Vector3d end = context.getEndVec();
        // Sampling each 0.05 blocks can miss a corner the segment only grazes, and the face is
        // always UP, unlike the game's exact block walk.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(start.squareDistanceTo(end)) / 0.05));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vector3d point = new Vector3d(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
            BlockPos pos = new BlockPos(point.x, point.y, point.z);
            if (getBlockState(pos).isSolid()) {
                return new BlockRayTraceResult(point, Direction.UP, pos, false);
            }
        }
        return BlockRayTraceResult.createMiss(end, Direction.UP, new BlockPos(end.x, end.y, end.z));
    }
}
