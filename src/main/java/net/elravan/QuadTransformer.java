/*
 * Each face's texture coordinates are turned and mirrored within its own sprite, picking one of
 * eight variants per face from a position-based id, and a new quad is returned unless the variant
 * is the identity.
 */
package net.elravan;

import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;

/**
 * Natural textures: each face turns its texture by a multiple of 90 degrees and may mirror it,
 * chosen from its position so the pattern is the same on every rebuild.
 */
public class QuadTransformer
{
    public static BakedQuad transform(BlockPos pos, BakedQuad quad)
    {
        // Quads with no face use the index 6, one past the six directions.
        int rand = Config.getPositionId(pos, quad.getFace() == null ? 6 : quad.getFace().getIndex());
        // Bits 0 and 1 give 0 to 3 quarter turns and bit 2 the mirror, so an id of 6 gives two
        // turns with a mirror.
        int rotation = rand & 3;
        boolean flip = (rand & 4) != 0;

        if (rotation == 0 && !flip)
        {
            // The identity variant returns the quad itself, not a copy.
            return quad;
        }

        // The vertex data is cloned so the original quad keeps its coordinates.
        int[] data = quad.getVertexData().clone();
        int step = data.length / 4;
        TextureAtlasSprite sprite = quad.getSprite();

        for (int i = 0; i < data.length; i += step)
        {
            // Ints 4 and 5 of each vertex hold u and v as float bits, turned here into 0 to 16
            // within the sprite.
            float u = sprite.getUnInterpolatedU16(Float.intBitsToFloat(data[i + 4]));
            float v = sprite.getUnInterpolatedV16(Float.intBitsToFloat(data[i + 5]));

            if (flip)
            {
                u = 16.0F - u;
            }

            // Each pass maps (u, v) to (16 - v, u): the corner (0, 0) goes to (16, 0) and then to
            // (16, 16).
            for (int r = 0; r < rotation; ++r)
            {
                float t = u;
                u = 16.0F - v;
                v = t;
            }

            data[i + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(u));
            data[i + 5] = Float.floatToRawIntBits(sprite.getInterpolatedV(v));
        }

        return new BakedQuad(data, quad.getTintIndex(), quad.getFace(), sprite, quad.isShadeEnabled());
    }
}
