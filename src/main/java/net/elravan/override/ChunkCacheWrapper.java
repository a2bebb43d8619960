/*
 * Wraps a ChunkRenderCache as an IBlockDisplayReader and caches block states and biomes per
 * position over a box of whole 16-block sections. The box covers the requested range padded by
 * subIn on every side. initCache borrows flat arrays from static pools and clears them, and
 * releaseCache returns them. Between those two calls, block state and biome reads inside the box
 * are served from the arrays and filled on first read, while all other reads, or any read while
 * the arrays are released, go straight to the wrapped cache.
 */
package net.elravan.override;

import java.util.Arrays;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.chunk.ChunkRenderCache;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.LightType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.lighting.WorldLightManager;
import net.elravan.ReusableBlockPos;
import net.elravan.render.BlockModelData;
import net.elravan.util.ArrayPool;

public class ChunkCacheWrapper implements IBlockDisplayReader {

    private final ChunkRenderCache chunkCache;
    private final int originX;
    private final int originY;
    private final int originZ;
    private final int sizeX;
    private final int sizeY;
    private final int sizeZ;
    private final int sliceSize;
    private int[] combinedLightCache;
    private BlockState[] blockStateCache;
    private Biome[] biomeCache;
    private final int volume;
    private BlockModelData renderEnv;
    /**
     * Pools are static and shared by every wrapper; an array is owned by one wrapper from borrow
     * until releaseCache.
     */
    private static final ArrayPool intArrayPool = new ArrayPool(int.class, 16);
    private static final ArrayPool blockStateArrayPool = new ArrayPool(BlockState.class, 16);
    private static final ArrayPool biomeArrayPool = new ArrayPool(Biome.class, 16);

    public ChunkCacheWrapper(ChunkRenderCache chunkCache, BlockPos posFromIn, BlockPos posToIn, int subIn) {
        this.chunkCache = chunkCache;
        // The shift is a floor division by 16, so negatives round down: from x 0 and to x 15 with
        // subIn 1 give sections -1 and 1, a sizeX of 48 and an originX of -16.
        int minSectionX = (posFromIn.getX() - subIn) >> 4;
        int minSectionY = (posFromIn.getY() - subIn) >> 4;
        int minSectionZ = (posFromIn.getZ() - subIn) >> 4;
        int maxSectionX = (posToIn.getX() + subIn) >> 4;
        int maxSectionY = (posToIn.getY() + subIn) >> 4;
        int maxSectionZ = (posToIn.getZ() + subIn) >> 4;
        this.sizeX = ((maxSectionX - minSectionX) + 1) << 4;
        this.sizeY = ((maxSectionY - minSectionY) + 1) << 4;
        this.sizeZ = ((maxSectionZ - minSectionZ) + 1) << 4;
        this.sliceSize = this.sizeX * this.sizeZ;
        this.volume = (this.sizeX * this.sizeY * this.sizeZ);
        this.originX = minSectionX << 4;
        this.originY = minSectionY << 4;
        this.originZ = minSectionZ << 4;
    }

    /**
     * Maps a position to a flat index laid out y, then z, then x, or -1 outside the box; with
     * sizes of 48 the relative position (1, 2, 3) gives 2*2304 + 3*48 + 1 = 4753.
     */
    public int indexOf(BlockPos pos) {
        int x = pos.getX() - this.originX;

        if ((x >= 0) && (x < this.sizeX)) {
            int y = pos.getY() - this.originY;

            if ((y >= 0) && (y < this.sizeY)) {
                int z = pos.getZ() - this.originZ;
                return (z >= 0) && (z < this.sizeZ) ? ((y * this.sliceSize) + (z * this.sizeX) + x) : -1;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public int getLightFor(LightType type, BlockPos pos) {
        return this.chunkCache.getLightFor(type, pos);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        int index = indexOf(pos);

        if ((index >= 0) && (index < this.volume) && (this.blockStateCache != null)) {
            BlockState blockstate = this.blockStateCache[index];

            // Null marks a slot not read yet; the first read stores the wrapped cache's answer so
            // later reads of the same position skip it.
            if (blockstate == null) {
                blockstate = this.chunkCache.getBlockState(pos);
                this.blockStateCache[index] = blockstate;
            }

            return blockstate;
        } else {
            // This path covers positions outside the box and any time the arrays are not borrowed.
            return this.chunkCache.getBlockState(pos);
        }
    }

    /**
     * Must run before the caches take effect; arrays still held from an earlier init are reused
     * rather than borrowed again.
     */
    public void initCache() {
        if (this.combinedLightCache == null) {
            this.combinedLightCache = (int[]) intArrayPool.borrowArray(this.volume);
        }

        if (this.blockStateCache == null) {
            this.blockStateCache = (BlockState[]) blockStateArrayPool.borrowArray(this.volume);
        }

        if (this.biomeCache == null) {
            this.biomeCache = (Biome[]) biomeArrayPool.borrowArray(this.volume);
        }

        // Light entries start at -1 and state and biome entries at null, the marker that a slot is
        // not filled yet, since pooled arrays may hold values from another wrapper.
        Arrays.fill(this.combinedLightCache, -1);
        Arrays.fill(this.blockStateCache, null);
        Arrays.fill(this.biomeCache, null);
        this.fillBlockStates();
    }

    // Pre-fills the block states of the centre chunk section when the cache spans 3x3x3 sections
    private void fillBlockStates() {
        // 48 means three sections per axis, and the centre section spans offsets 16 to 31. The loops
        // nest y, then z, then x.
        if ((this.sizeX == 48) && (this.sizeY == 48) && (this.sizeZ == 48)) {
            // The centre section is read straight from this chunk object with one reusable
            // position, so its 4096 states are stored without going through the wrapped cache per
            // block.
            Chunk chunk = this.chunkCache.getChunk(1, 1);
            ReusableBlockPos mutableBlockPos = new ReusableBlockPos();

            for (int y = 16; y < 32; ++y) {
                int yOffset = y * this.sliceSize;

                for (int z = 16; z < 32; ++z) {
                    int zOffset = z * this.sizeX;

                    for (int x = 16; x < 32; ++x) {
                        mutableBlockPos.set(this.originX + x, this.originY + y, this.originZ + z);
                        int index = yOffset + zOffset + x;
                        BlockState blockstate = chunk.getBlockState(mutableBlockPos);
                        this.blockStateCache[index] = blockstate;
                    }
                }
            }
        }
    }

    /**
     * After this the getters fall back to the wrapped cache; the arrays go back to the shared
     * pools and can be handed to another wrapper.
     */
    public void releaseCache() {
        intArrayPool.returnArray(this.combinedLightCache);
        this.combinedLightCache = null;
        blockStateArrayPool.returnArray(this.blockStateCache);
        this.blockStateCache = null;
        biomeArrayPool.returnArray(this.biomeCache);
        this.biomeCache = null;
    }

    /**
     * Null unless initCache has run since the last releaseCache; this class only resets the array
     * to -1 and never reads it.
     */
    public int[] getCombinedLightCache() {
        return this.combinedLightCache;
    }

    public Biome getBiome(BlockPos pos) {
        int index = indexOf(pos);

        if ((index >= 0) && (index < this.volume) && (this.biomeCache != null)) {
            Biome biome = this.biomeCache[index];

            if (biome == null) {
                biome = this.chunkCache.getBiome(pos);
                this.biomeCache[index] = biome;
            }

            return biome;
        } else {
            return this.chunkCache.getBiome(pos);
        }
    }

    @Override
    public TileEntity getTileEntity(BlockPos pos) {
        // The single-argument form delegates with CHECK.
        return this.chunkCache.getTileEntity(pos, Chunk.CreateEntityType.CHECK);
    }

    public TileEntity getTileEntity(BlockPos pos, Chunk.CreateEntityType creator) {
        return this.chunkCache.getTileEntity(pos, creator);
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        return this.chunkCache.canSeeSky(pos);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        // Goes through getBlockState, so fluid reads share the block state cache.
        return this.getBlockState(pos).getFluidState();
    }

    @Override
    public int getBlockColor(BlockPos blockPosIn, ColorResolver colorResolverIn) {
        return this.chunkCache.getBlockColor(blockPosIn, colorResolverIn);
    }

    @Override
    public WorldLightManager getLightManager() {
        return this.chunkCache.getLightManager();
    }

    public BlockModelData getRenderEnv() {
        return this.renderEnv;
    }

    public void setRenderEnv(BlockModelData renderEnv) {
        this.renderEnv = renderEnv;
    }

    @Override
    public float getShade(Direction directionIn, boolean shadeIn) {
        return this.chunkCache.getShade(directionIn, shadeIn);
    }

}
