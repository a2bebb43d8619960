/*
 * applyOverride swaps each leaves model for a wrapper, cached per original model, that files the
 * model's unsided quads under the side they face. isFaceHidden reports a face as hidden when both
 * blocks are the same leaves block.
 */
package net.elravan;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;

/**
 * Smart leaves: a leaves model whose quads are all filed under the side they face, so the faces
 * between two leaves of one kind can be hidden.
 */
public class BlockOverrides
{
    /**
     * Keyed by instance, so each original model is wrapped once and the wrapper is reused.
     */
    private static final Map<IBakedModel, IBakedModel> culledModels = new IdentityHashMap<>();

    public static IBakedModel applyOverride(IBakedModel model, BlockState state)
    {
        if (!(state.getBlock() instanceof LeavesBlock))
        {
            return model;
        }

        return culledModels.computeIfAbsent(model, original -> (blockState, side, rand) -> {
            List<BakedQuad> quads = new ArrayList<>();

            // A null side gets an empty list. Those quads come back instead under the side they
            // face, so culling that side against a neighbour hides them too.
            if (side != null)
            {
                quads.addAll(original.getQuads(blockState, side, rand));

                for (BakedQuad quad : original.getQuads(blockState, null, rand))
                {
                    if (quad.getFace() == side)
                    {
                        quads.add(quad);
                    }
                }
            }

            return quads;
        });
    }

    public static boolean isFaceHidden(BlockState neighbour, BlockState state)
    {
        // Both blocks must match and be leaves, so oak next to oak hides the face and oak next to
        // birch does not.
        return neighbour.getBlock() == state.getBlock() && state.getBlock() instanceof LeavesBlock;
    }
}
