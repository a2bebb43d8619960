/*
 * Splits one block-face quad into halves or quarters that each show part of a chosen sprite, so a
 * face can combine pieces of several sprites. getQuads turns a connection index into either one
 * whole-sprite quad or a set of directional crops, and getQuadsCorners merges neighbouring corners
 * that use the same sprite so fewer pieces are built. Each piece comes from cropQuad, which clamps
 * every vertex's texture coordinates into a crop box and shifts its position by the same amount.
 * Cropped quads are cached in CtmManager's per-sprite, per-direction maps keyed by the identity of
 * the input quad, and the multi-piece arrays are returned by BlockModelData's setQuad methods.
 */
package net.elravan;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.elravan.render.BlockModelData;

public class ConnectedQuads {
    /**
     * Used by the default case of getQuads as sprite index 0, the whole-face sprite for an index
     * with no case.
     */
    private static final int NO_CONNECTION = 0;
    private static final int ONE_SIDE = 1;
    private static final int TWO_SIDES = 2;
    private static final int THREE_SIDES = 3;
    private static final int FOUR_SIDES = 4;

    /**
     * Returns the quads that replace quadIn on one face. When cp.ctmIndexes maps ctmIndexIn to a
     * valid sprite index, that sprite covers the whole face and the fixed table below is skipped.
     * A negative or too-large mapped value falls through to the table instead of failing.
     */
    public static BakedQuad[] getQuads(int ctmIndexIn, CtmProperties cp, int side, BakedQuad quadIn, BlockModelData renderEnv) {
        if (cp.ctmIndexes != null && ctmIndexIn >= 0 && ctmIndexIn < cp.ctmIndexes.length) {
            int i = cp.ctmIndexes[ctmIndexIn];

            // Only this mapped index is range-checked; the table cases index cp.sprites directly
            // with values 0 to 4.
            if (i >= 0 && i < cp.sprites.length) {
                return getQuadAt(i, cp.sprites, quadIn, renderEnv);
            }
        }

        // Each case gives the sprite for each half or quarter. For example, case 10 passes (1, 4,
        // 1, 4), which getQuadsCorners reduces to a left half of sprite 1 and a right half of
        // sprite 4.
        switch (ctmIndexIn) {
            case 1:
                return getQuadsHorizontal(0, 3, cp.sprites, side, quadIn, renderEnv);

            case 2:
                return getQuadAt(3, cp.sprites, quadIn, renderEnv);

            case 3:
                return getQuadsHorizontal(3, 0, cp.sprites, side, quadIn, renderEnv);

            case 4:
                return getQuadsCorners(0, 3, 2, 4, cp.sprites, side, quadIn, renderEnv);

            case 5:
                return getQuadsCorners(3, 0, 4, 2, cp.sprites, side, quadIn, renderEnv);

            case 6:
                return getQuadsCorners(2, 4, 2, 4, cp.sprites, side, quadIn, renderEnv);

            case 7:
                return getQuadsCorners(3, 3, 4, 4, cp.sprites, side, quadIn, renderEnv);

            case 8:
                return getQuadsCorners(4, 1, 4, 4, cp.sprites, side, quadIn, renderEnv);

            case 9:
                return getQuadsCorners(4, 4, 4, 1, cp.sprites, side, quadIn, renderEnv);

            case 10:
                return getQuadsCorners(1, 4, 1, 4, cp.sprites, side, quadIn, renderEnv);

            case 11:
                return getQuadsCorners(1, 1, 4, 4, cp.sprites, side, quadIn, renderEnv);

            case 12:
                return getQuadsVertical(0, 2, cp.sprites, side, quadIn, renderEnv);

            case 13:
                return getQuadsCorners(0, 3, 2, 1, cp.sprites, side, quadIn, renderEnv);

            case 14:
                return getQuadsVertical(3, 1, cp.sprites, side, quadIn, renderEnv);

            case 15:
                return getQuadsCorners(3, 0, 1, 2, cp.sprites, side, quadIn, renderEnv);

            case 16:
                return getQuadsCorners(2, 4, 0, 3, cp.sprites, side, quadIn, renderEnv);

            case 17:
                return getQuadsCorners(4, 2, 3, 0, cp.sprites, side, quadIn, renderEnv);

            case 18:
                return getQuadsCorners(4, 4, 3, 3, cp.sprites, side, quadIn, renderEnv);

            case 19:
                return getQuadsCorners(4, 2, 4, 2, cp.sprites, side, quadIn, renderEnv);

            case 20:
                return getQuadsCorners(1, 4, 4, 4, cp.sprites, side, quadIn, renderEnv);

            case 21:
                return getQuadsCorners(4, 4, 1, 4, cp.sprites, side, quadIn, renderEnv);

            case 22:
                return getQuadsCorners(4, 4, 1, 1, cp.sprites, side, quadIn, renderEnv);

            case 23:
                return getQuadsCorners(4, 1, 4, 1, cp.sprites, side, quadIn, renderEnv);

            case 24:
                return getQuadAt(2, cp.sprites, quadIn, renderEnv);

            case 25:
                return getQuadsHorizontal(2, 1, cp.sprites, side, quadIn, renderEnv);

            case 26:
                return getQuadAt(1, cp.sprites, quadIn, renderEnv);

            case 27:
                return getQuadsHorizontal(1, 2, cp.sprites, side, quadIn, renderEnv);

            case 28:
                return getQuadsCorners(2, 4, 2, 1, cp.sprites, side, quadIn, renderEnv);

            case 29:
                return getQuadsCorners(3, 3, 1, 4, cp.sprites, side, quadIn, renderEnv);

            case 30:
                return getQuadsCorners(2, 1, 2, 4, cp.sprites, side, quadIn, renderEnv);

            case 31:
                return getQuadsCorners(3, 3, 4, 1, cp.sprites, side, quadIn, renderEnv);

            case 32:
                return getQuadsCorners(1, 1, 1, 4, cp.sprites, side, quadIn, renderEnv);

            case 33:
                return getQuadsCorners(1, 1, 4, 1, cp.sprites, side, quadIn, renderEnv);

            case 34:
                return getQuadsCorners(4, 1, 1, 4, cp.sprites, side, quadIn, renderEnv);

            case 35:
                return getQuadsCorners(1, 4, 4, 1, cp.sprites, side, quadIn, renderEnv);

            case 36:
                return getQuadsVertical(2, 0, cp.sprites, side, quadIn, renderEnv);

            case 37:
                return getQuadsCorners(2, 1, 0, 3, cp.sprites, side, quadIn, renderEnv);

            case 38:
                return getQuadsVertical(1, 3, cp.sprites, side, quadIn, renderEnv);

            case 39:
                return getQuadsCorners(1, 2, 3, 0, cp.sprites, side, quadIn, renderEnv);

            case 40:
                return getQuadsCorners(4, 1, 3, 3, cp.sprites, side, quadIn, renderEnv);

            case 41:
                return getQuadsCorners(1, 2, 4, 2, cp.sprites, side, quadIn, renderEnv);

            case 42:
                return getQuadsCorners(1, 4, 3, 3, cp.sprites, side, quadIn, renderEnv);

            case 43:
                return getQuadsCorners(4, 2, 1, 2, cp.sprites, side, quadIn, renderEnv);

            case 44:
                return getQuadsCorners(1, 4, 1, 1, cp.sprites, side, quadIn, renderEnv);

            case 45:
                return getQuadsCorners(4, 1, 1, 1, cp.sprites, side, quadIn, renderEnv);

            case 46:
                return getQuadAt(4, cp.sprites, quadIn, renderEnv);

            // Any index with no case, including negatives, gets sprite 0 across the whole face.
            default:
                return getQuadAt(NO_CONNECTION, cp.sprites, quadIn, renderEnv);
        }
    }

    /**
     * The left half is cropped from sprites[indexLeft] and the right half from
     * sprites[indexRight], both from the same input quad.
     */
    private static BakedQuad[] getQuadsHorizontal(int indexLeft, int indexRight, TextureAtlasSprite[] sprites, int side, BakedQuad quad, BlockModelData renderEnv) {
        return getQuadsPair(QuadDirection.LEFT, indexLeft, QuadDirection.RIGHT, indexRight, sprites, side, quad, renderEnv);
    }

    /**
     * The top half is cropped from sprites[indexUp] and the bottom half from sprites[indexDown].
     */
    private static BakedQuad[] getQuadsVertical(int indexUp, int indexDown, TextureAtlasSprite[] sprites, int side, BakedQuad quad, BlockModelData renderEnv) {
        return getQuadsPair(QuadDirection.UP, indexUp, QuadDirection.DOWN, indexDown, sprites, side, quad, renderEnv);
    }

    /**
     * Chooses the fewest pieces that still give each corner its sprite, checking the top pair
     * first, then the bottom pair, then the left column. For example, case 8 passes (4, 1, 4, 4):
     * the top corners differ but the bottom ones match, so the result is a triple of UP_LEFT 4,
     * UP_RIGHT 1 and a DOWN half of 4. Case 4 (0, 3, 2, 4) has no matching pair and yields four
     * quarters.
     */
    private static BakedQuad[] getQuadsCorners(int upLeft, int upRight, int downLeft, int downRight, TextureAtlasSprite[] sprites, int side, BakedQuad quad, BlockModelData renderEnv) {
        if (upLeft == upRight) {
            return downLeft == downRight ? getQuadsPair(QuadDirection.UP, upLeft, QuadDirection.DOWN, downLeft, sprites, side, quad, renderEnv) : getQuadsTriple(QuadDirection.UP, upLeft, QuadDirection.DOWN_LEFT, downLeft, QuadDirection.DOWN_RIGHT, downRight, sprites, side, quad, renderEnv);
        } else if (downLeft == downRight) {
            return getQuadsTriple(QuadDirection.UP_LEFT, upLeft, QuadDirection.UP_RIGHT, upRight, QuadDirection.DOWN, downLeft, sprites, side, quad, renderEnv);
        } else if (upLeft == downLeft) {
            return upRight == downRight ? getQuadsPair(QuadDirection.LEFT, upLeft, QuadDirection.RIGHT, upRight, sprites, side, quad, renderEnv) : getQuadsTriple(QuadDirection.LEFT, upLeft, QuadDirection.UP_RIGHT, upRight, QuadDirection.DOWN_RIGHT, downRight, sprites, side, quad, renderEnv);
        } else {
            // Here the top pair, bottom pair and left column all differ, so only a matching right
            // column saves a piece.
            return upRight == downRight ? getQuadsTriple(QuadDirection.UP_LEFT, upLeft, QuadDirection.DOWN_LEFT, downLeft, QuadDirection.RIGHT, upRight, sprites, side, quad, renderEnv) : getQuadsFour(QuadDirection.UP_LEFT, upLeft, QuadDirection.UP_RIGHT, upRight, QuadDirection.DOWN_LEFT, downLeft, QuadDirection.DOWN_RIGHT, downRight, sprites, side, quad, renderEnv);
        }
    }

    /**
     * No cropping is done: the whole sprite replaces the quad's texture through CtmManager, which
     * builds the returned array.
     */
    private static BakedQuad[] getQuadAt(int index, TextureAtlasSprite[] sprites, BakedQuad quad, BlockModelData renderEnv) {
        TextureAtlasSprite textureatlassprite = sprites[index];
        return CtmManager.getQuadForSprite(textureatlassprite, quad, renderEnv);
    }

    /**
     * Both crops read the same source quad and side. renderEnv stores the two pieces and supplies
     * the array that is returned.
     */
    private static BakedQuad[] getQuadsPair(QuadDirection dir1, int index1, QuadDirection dir2, int index2, TextureAtlasSprite[] sprites, int side, BakedQuad quad, BlockModelData renderEnv) {
        BakedQuad bakedquad = getQuadForDirection(sprites[index1], dir1, side, quad, renderEnv);
        BakedQuad bakedquad1 = getQuadForDirection(sprites[index2], dir2, side, quad, renderEnv);
        return renderEnv.setQuadPair(bakedquad, bakedquad1);
    }

    /**
     * Same as getQuadsPair with three crops; used when one side of the face is a single half and
     * the other side is split into quarters.
     */
    private static BakedQuad[] getQuadsTriple(QuadDirection dir1, int index1, QuadDirection dir2, int index2, QuadDirection dir3, int index3, TextureAtlasSprite[] sprites, int side, BakedQuad quad, BlockModelData renderEnv) {
        BakedQuad bakedquad = getQuadForDirection(sprites[index1], dir1, side, quad, renderEnv);
        BakedQuad bakedquad1 = getQuadForDirection(sprites[index2], dir2, side, quad, renderEnv);
        BakedQuad bakedquad2 = getQuadForDirection(sprites[index3], dir3, side, quad, renderEnv);
        return renderEnv.setQuadTriple(bakedquad, bakedquad1, bakedquad2);
    }

    /**
     * Four quarter crops, used only when no two neighbouring corners share a sprite.
     */
    private static BakedQuad[] getQuadsFour(QuadDirection dir1, int index1, QuadDirection dir2, int index2, QuadDirection dir3, int index3, QuadDirection dir4, int index4, TextureAtlasSprite[] sprites, int side, BakedQuad quad, BlockModelData renderEnv) {
        BakedQuad bakedquad = getQuadForDirection(sprites[index1], dir1, side, quad, renderEnv);
        BakedQuad bakedquad1 = getQuadForDirection(sprites[index2], dir2, side, quad, renderEnv);
        BakedQuad bakedquad2 = getQuadForDirection(sprites[index3], dir3, side, quad, renderEnv);
        BakedQuad bakedquad3 = getQuadForDirection(sprites[index4], dir4, side, quad, renderEnv);
        return renderEnv.setQuadQuad(bakedquad, bakedquad1, bakedquad2, bakedquad3);
    }

    /**
     * Crop boxes are given as x1, y1, x2, y2 in sprite units from 0 to 16, with V growing
     * downward. Halves span 16 by 8 or 8 by 16, and quarters span 8 by 8. For example, DOWN_RIGHT
     * keeps U 8..16 and V 8..16.
     */
    private static BakedQuad getQuadForDirection(TextureAtlasSprite sprite, QuadDirection dir, int side, BakedQuad quad, BlockModelData renderEnv) {
        switch (dir) {
            case UP:
                return getCroppedQuad(sprite, dir, 0, 0, 16, 8, side, quad, renderEnv);

            case UP_RIGHT:
                return getCroppedQuad(sprite, dir, 8, 0, 16, 8, side, quad, renderEnv);

            case RIGHT:
                return getCroppedQuad(sprite, dir, 8, 0, 16, 16, side, quad, renderEnv);

            case DOWN_RIGHT:
                return getCroppedQuad(sprite, dir, 8, 8, 16, 16, side, quad, renderEnv);

            case DOWN:
                return getCroppedQuad(sprite, dir, 0, 8, 16, 16, side, quad, renderEnv);

            case DOWN_LEFT:
                return getCroppedQuad(sprite, dir, 0, 8, 8, 16, side, quad, renderEnv);

            case LEFT:
                return getCroppedQuad(sprite, dir, 0, 0, 8, 16, side, quad, renderEnv);

            case UP_LEFT:
                return getCroppedQuad(sprite, dir, 0, 0, 8, 8, side, quad, renderEnv);

            // All eight directions have cases, so this branch only matters if constants are added
            // to QuadDirection without matching cases.
            default:
                return quad;
        }
    }

    /**
     * Looks up or builds the crop of quadIn for this sprite and direction. The cache is a
     * two-level array indexed by the sprite's index and then by the direction's ordinal, and it
     * ends in an identity map from the input quad to its crop.
     */
    private static BakedQuad getCroppedQuad(TextureAtlasSprite sprite, QuadDirection dir, int x1, int y1, int x2, int y2, int side, BakedQuad quadIn, BlockModelData renderEnv) {
        Map[][] amap = CtmManager.getCache();

        // With no cache, the quad is returned uncropped, so the face shows its original texture as
        // a single piece.
        if (amap == null) {
            return quadIn;
        } else {
            int i = sprite.getIndex();

            // A sprite index outside the cache also skips cropping rather than growing the array.
            if (i >= 0 && i < amap.length) {
                Map[] amap1 = amap[i];

                // Slots per sprite are created lazily, one per QuadDirection value, so the ordinal
                // is always a valid index.
                if (amap1 == null) {
                    amap1 = new Map[QuadDirection.VALUES.length];
                    amap[i] = amap1;
                }

                Map map = amap1[dir.ordinal()];

                if (map == null) {
                    // IdentityHashMap matches keys by reference, so only the very same quad object
                    // hits; another quad with equal data gets its own entry.
                    map = new IdentityHashMap(1);
                    amap1[dir.ordinal()] = map;
                }

                BakedQuad bakedquad = (BakedQuad) map.get(quadIn);

                // side is not part of the key, so the first crop made for a given quad, sprite and
                // direction is the one returned afterwards.
                if (bakedquad == null) {
                    bakedquad = cropQuad(quadIn, sprite, side, x1, y1, x2, y2);
                    map.put(quadIn, bakedquad);
                }

                return bakedquad;
            } else {
                return quadIn;
            }
        }
    }

    private static BakedQuad cropQuad(BakedQuad quad, TextureAtlasSprite sprite, int side, int x1, int y1, int x2, int y2) {
        // The vertex data is cloned so remapping does not alter the input quad, which is still
        // used as the cache key.
        int[] aint = quad.getVertexData().clone();
        // The quad's current sprite is needed to turn its atlas UVs back into 0..16 sprite units
        // before they are clamped.
        TextureAtlasSprite textureatlassprite = quad.getSprite();

        // A quad has four vertices, and each one is clamped on its own.
        for (int i = 0; i < 4; ++i) {
            remapVertex(aint, i, textureatlassprite, sprite, side, x1, y1, x2, y2);
        }

        // The result keeps the tint index, face and shading flag of the original, but it reports
        // the target sprite.
        return new BakedQuad(aint, quad.getTintIndex(), quad.getFace(), sprite, quad.isShadeEnabled());
    }

    /**
     * Crops one vertex in place. The vertex data is taken to have four equal-length vertices, with
     * position in the first three ints and U and V as float bits at positions 4 and 5.
     */
    private static void remapVertex(int[] data, int vertex, TextureAtlasSprite spriteFrom, TextureAtlasSprite spriteTo, int side, int x1, int y1, int x2, int y2) {
        // For example, 32 ints give a stride of 8, so vertex 2 starts at 16 and its U is at 20.
        int stride = data.length / 4;
        int offset = stride * vertex;
        float atlasU = Float.intBitsToFloat(data[offset + 4]);
        float atlasV = Float.intBitsToFloat(data[offset + 4 + 1]);
        // These are the vertex's coordinates in source-sprite units, from 0 to 16. They are
        // compared with the crop box that getQuadForDirection passes in.
        double u = spriteFrom.getUnInterpolatedU16(atlasU);
        double v = spriteFrom.getUnInterpolatedV16(atlasV);
        float x = Float.intBitsToFloat(data[offset]);
        float y = Float.intBitsToFloat(data[offset + 1]);
        float z = Float.intBitsToFloat(data[offset + 2]);
        float faceU;
        float faceV;

        // Project the position onto the face as (faceU, faceV), flipped per side so that faceU grows
        // with U and faceV grows with V. The clamps below rely on that direction. A side outside 0..5 leaves
        // this vertex unchanged.
        switch (side) {
            case 0:
                faceU = x;
                faceV = 1.0F - z;
                break;

            case 1:
                faceU = x;
                faceV = z;
                break;

            case 2:
                faceU = 1.0F - x;
                faceV = 1.0F - y;
                break;

            case 3:
                faceU = x;
                faceV = 1.0F - y;
                break;

            case 4:
                faceU = z;
                faceV = 1.0F - y;
                break;

            case 5:
                faceU = 1.0F - z;
                faceV = 1.0F - y;
                break;

            default:
                return;
        }

        // atlasWidth and atlasHeight are the atlas size in pixels, taken from the sprite's pixel size
        // divided by its UV span. scaleU converts 0..16 sprite units into block units. For a
        // 1024-pixel atlas, margin = 4/1024 = 0.00390625 and scaleU = 16 * 0.99609375 = 15.9375.
        float atlasWidth = spriteFrom.getWidth() / (spriteFrom.getMaxU() - spriteFrom.getMinU());
        float atlasHeight = spriteFrom.getHeight() / (spriteFrom.getMaxV() - spriteFrom.getMinV());
        float margin = 4.0F / Math.max(atlasHeight, atlasWidth);
        float scaleU = 16.0F * (1.0F - margin);
        float scaleV = 16.0F * (1.0F - margin);

        // Clamp U and V into the crop box and move the position by the same amount, so the texture
        // keeps its scale on the face. For example, cropping RIGHT (x1 = 8) from a vertex at U = 0
        // moves faceU by 8 / 15.9375, about 0.502, toward the face centre, and U becomes 8.
        if (u < x1) {
            faceU = (float) (faceU + (x1 - u) / scaleU);
            u = x1;
        }

        if (u > x2) {
            faceU = (float) (faceU - (u - x2) / scaleU);
            u = x2;
        }

        if (v < y1) {
            faceV = (float) (faceV + (y1 - v) / scaleV);
            v = y1;
        }

        if (v > y2) {
            faceV = (float) (faceV - (v - y2) / scaleV);
            v = y2;
        }

        // This reverses the projection above, so each block coordinate is restored from the
        // adjusted faceU and faceV, and the axis normal to the face is left unchanged.
        switch (side) {
            case 0:
                x = faceU;
                z = 1.0F - faceV;
                break;

            case 1:
                x = faceU;
                z = faceV;
                break;

            case 2:
                x = 1.0F - faceU;
                y = 1.0F - faceV;
                break;

            case 3:
                x = faceU;
                y = 1.0F - faceV;
                break;

            case 4:
                z = faceU;
                y = 1.0F - faceV;
                break;

            case 5:
                z = 1.0F - faceU;
                y = 1.0F - faceV;
                break;

            default:
                return;
        }

        // The clamped sprite-unit U and V are mapped into the target sprite's atlas area. This is
        // how the crop shows part of a different sprite than the one the quad came with.
        data[offset + 4] = Float.floatToRawIntBits(spriteTo.getInterpolatedU(u));
        data[offset + 4 + 1] = Float.floatToRawIntBits(spriteTo.getInterpolatedV(v));
        data[offset] = Float.floatToRawIntBits(x);
        data[offset + 1] = Float.floatToRawIntBits(y);
        data[offset + 2] = Float.floatToRawIntBits(z);
    }

    /**
     * The eight crop directions. Their ordinals index the per-sprite cache slots, so reordering
     * them changes which slot each direction uses.
     */
    private static enum QuadDirection {
        UP, UP_RIGHT, RIGHT, DOWN_RIGHT, DOWN, DOWN_LEFT, LEFT, UP_LEFT;

        /**
         * Cached once so that getCroppedQuad can size its slot arrays without calling values()
         * each time.
         */
        public static final ConnectedQuads.QuadDirection[] VALUES = values();
    }
}
