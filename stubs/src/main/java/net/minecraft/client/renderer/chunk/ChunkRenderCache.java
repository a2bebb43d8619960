/* Stand-in for the game (Minecraft 1.16.5): the world around a render chunk during its rebuild, read from the world. */
package net.minecraft.client.renderer.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.lighting.WorldLightManager;

/**
 * Each read goes to the live world when called, whereas the game's cache copies block and fluid
 * states when built.
 */
public class ChunkRenderCache implements IBlockDisplayReader {
    private final World world;
    private final int chunkStartX;
    private final int chunkStartZ;

    public ChunkRenderCache(World world, int chunkStartX, int chunkStartZ) {
        this.world = world;
        this.chunkStartX = chunkStartX;
        this.chunkStartZ = chunkStartZ;
    }

    /** A chunk by its index from the first chunk of the cache. */
    public Chunk getChunk(int x, int z) {
        return world.getChunk(chunkStartX + x, chunkStartZ + z);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return world.getBlockState(pos);
    }

    @Override
    public TileEntity getTileEntity(BlockPos pos) {
        return world.getTileEntity(pos);
    }

    public TileEntity getTileEntity(BlockPos pos, Chunk.CreateEntityType creationType) {
        // The creation type is ignored; the game passes it on to the chunk.
        return world.getTileEntity(pos);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return world.getFluidState(pos);
    }

    public Biome getBiome(BlockPos pos) {
        return world.getBiome(pos);
    }

    @Override
    public int getLightFor(LightType type, BlockPos pos) {
        return world.getLightFor(type, pos);
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        return world.canSeeSky(pos);
    }

    @Override
    public int getBlockColor(BlockPos pos, ColorResolver colorResolver) {
        return world.getBlockColor(pos, colorResolver);
    }

    @Override
    public WorldLightManager getLightManager() {
        return world.getLightManager();
    }

    @Override
    public float getShade(Direction direction, boolean shade) {
        return world.getShade(direction, shade);
    }
}
