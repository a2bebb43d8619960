/*
 * Adjusts a block's baked model and its quads before rendering. applyBlockOverride swaps the model
 * through BlockOverrides when fancy leaves are on. getQuads may drop a face hidden by its
 * neighbour and may replace face quads through BetterGrass, then runs every quad through
 * processQuad (CTM first, then the quad transform) and collects the results in the render
 * environment's quad list. Overlay quads found along the way go to a per-layer overlay buffer in
 * the same BlockModelData.
 */
package net.elravan.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.elravan.Config;
import net.elravan.BlockOverrides;
import net.elravan.CtmManager;
import net.elravan.BetterGrass;
import net.elravan.QuadTransformer;
import net.elravan.render.BlockLayerConstants;
import net.elravan.render.BlockModelData;

public class BlockModelUtils {

    /**
     * Shared immutable result for a hidden face, so callers must never add to what getQuads
     * returns in that case.
     */
    private static final List<BakedQuad> EMPTY_QUADS = ImmutableList.of();

    /**
     * When fancy leaves are off, the input model comes back unchanged.
     */
    public static IBakedModel applyBlockOverride(IBakedModel modelIn, BlockState stateIn, BlockModelData renderEnv) {
        if (renderEnv.isFancyLeaves()) {
            modelIn = BlockOverrides.applyOverride(modelIn, stateIn);
        }

        return modelIn;
    }

    public static List<BakedQuad> getQuads(List<BakedQuad> quads, IBlockDisplayReader worldIn, BlockState stateIn, BlockPos posIn, Direction face, RenderType layer, long rand, BlockModelData renderEnv) {
        // A null face selects the quads that are not culled by a side, so only face quads get the
        // neighbour hiding check and getFaceQuads.
        if (face != null) {
            if (renderEnv.isFancyLeaves()) {
                // The neighbour across this face decides visibility; if BlockOverrides reports the
                // face hidden, none of its quads are drawn.
                BlockState iblockstate = worldIn.getBlockState(posIn.offset(face));

                if (BlockOverrides.isFaceHidden(iblockstate, stateIn)) {
                    return EMPTY_QUADS;
                }
            }

            // The BetterGrass replacement runs only when renderEnv.checkQuadList rejects this list
            // and the config enables it; the replaced list then feeds the loop below.
            if (!renderEnv.checkQuadList(quads) && Config.isBetterGrass()) {
                quads = BetterGrass.getFaceQuads(worldIn, stateIn, posIn, face, quads);
            }
        }

        List<BakedQuad> list = renderEnv.getAllQuads();
        // The list comes from renderEnv and is cleared before filling, so entries left from an
        // earlier call are discarded.
        list.clear();

        for (int i = 0; i < quads.size(); ++i) {
            BakedQuad bakedquad = quads.get(i);

            BakedQuad[] abakedquad = processQuad(bakedquad, worldIn, stateIn, posIn, face, rand, renderEnv);

            // A single unchanged quad without overlay can be returned as is
            if (i == 0 && (quads.size() == 1) && (abakedquad.length == 1) && (abakedquad[0] == bakedquad) && (bakedquad.getOverlayQuad() == null)) {
                // The input list is returned directly, so the environment list stays empty and no
                // copy is made; with size 1 only index 0 can reach this.
                return quads;
            }

            for (int j = 0; j < abakedquad.length; ++j) {
                BakedQuad bakedquad1 = abakedquad[j];
                list.add(bakedquad1);

                if (bakedquad1.getOverlayQuad() != null) {
                    // Overlays are queued per layer, with the solid or null layer redirected to
                    // cutout-mipped, so an overlay for a solid block lands in the cutout-mipped
                    // buffer.
                    renderEnv.getOverlayQuads(fallbackRenderLayer(layer))
                            .addQuad(bakedquad1.getOverlayQuad(), stateIn);
                    renderEnv.setOverlaysRendered(true);
                }
            }
        }

        return list;
    }

    /**
     * A null layer or the solid layer maps to the cutout-mipped layer, and every other layer passes through unchanged.
     */
    private static RenderType fallbackRenderLayer(RenderType layer) {
        if ((layer == null) || (layer == BlockLayerConstants.solidLayer)) {
            return BlockLayerConstants.cutoutMippedLayer;
        }

        return layer;
    }

    /**
     * Produces the replacement quads for one quad: quads that renderEnv.checkQuad accepts skip all
     * processing; otherwise CTM runs first and its result wins when it changed anything (a length
     * other than one, or a different quad); only then is the quad transform tried.
     */
    private static BakedQuad[] processQuad(BakedQuad quad, IBlockDisplayReader worldIn, BlockState stateIn, BlockPos posIn, Direction face, long rand,
                                           BlockModelData renderEnv) {
        if (renderEnv.checkQuad(quad)) {
            return renderEnv.setSingleQuad(quad);
        }

        // The original is kept so the transform result can be compared against it by identity.
        BakedQuad bakedquad = quad;

        if (Config.isCtmEnabled()) {
            BakedQuad[] abakedquad = CtmManager.getQuads(worldIn, stateIn, posIn, quad, renderEnv);

            if (abakedquad.length != 1 || abakedquad[0] != quad) {
                return abakedquad;
            }
        }

        if (Config.isQuadTransformEnabled()) {
            quad = QuadTransformer.transform(posIn, quad);

            if (quad != bakedquad) {
                return renderEnv.setSingleQuad(quad);
            }
        }

        return renderEnv.setSingleQuad(quad);
    }

}
