/* Stand-in for the game (Minecraft 1.16.5): read access to blocks, light and colours for drawing. */
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.lighting.WorldLightManager;

public interface IBlockDisplayReader {
    BlockState getBlockState(BlockPos pos);

    TileEntity getTileEntity(BlockPos pos);

    FluidState getFluidState(BlockPos pos);

    /**
     * Abstract, while the game's getLightFor and canSeeSky are defaults over the light manager.
     */
    int getLightFor(LightType type, BlockPos pos);

    boolean canSeeSky(BlockPos pos);

    int getBlockColor(BlockPos pos, ColorResolver colorResolver);

    WorldLightManager getLightManager();

    float getShade(Direction direction, boolean shade);
}
