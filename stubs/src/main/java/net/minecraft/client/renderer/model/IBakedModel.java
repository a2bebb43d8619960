/* Stand-in for the game (Minecraft 1.16.5): a baked block model. */
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

public interface IBakedModel {
    /** The quads culled by the given side, or with a null side those never culled. */
    List<BakedQuad> getQuads(BlockState state, Direction side, Random rand);
}
