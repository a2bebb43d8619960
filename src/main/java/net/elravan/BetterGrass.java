package net.elravan;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

/**
 * Better grass: the sides of grass, mycelium, podzol and path blocks show their top texture, or
 * snow when snow lies on them.
 */
public class BetterGrass
{
    public static List<BakedQuad> getFaceQuads(IBlockDisplayReader world, BlockState state, BlockPos pos, Direction face, List<BakedQuad> quads)
    {
        Block block = state.getBlock();
        // Any other block gets a null top and keeps its quads.
        String top = block == Blocks.GRASS_BLOCK ? "grass_block_top" : block == Blocks.MYCELIUM ? "mycelium_top" : block == Blocks.PODZOL ? "podzol_top" : block == Blocks.GRASS_PATH ? "grass_path_top" : null;

        // Top and bottom faces and empty quad lists pass through untouched.
        if (top == null || face == Direction.UP || face == Direction.DOWN || quads.isEmpty())
        {
            return quads;
        }

        // Only the block directly above decides snow, for every listed block.
        Block above = world.getBlockState(pos.up()).getBlock();
        boolean snowy = above == Blocks.SNOW || above == Blocks.SNOW_BLOCK;
        TextureAtlasSprite sprite = Config.getTextureAtlas().getSprite(new ResourceLocation(snowy ? "block/snow" : "block/" + top));
        // The grass top is tinted by the biome, the others are not. The side's overlay quad is dropped.
        int tintIndex = block == Blocks.GRASS_BLOCK && !snowy ? 0 : -1;
        // Only the first quad is kept and retextured; List.of makes the result immutable.
        return List.of(CtmManager.retexture(quads.get(0), sprite, tintIndex));
    }
}
