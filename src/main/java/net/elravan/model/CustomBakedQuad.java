package net.elravan.model;

import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

/**
 * A quad built for the block breaking animation; such quads pass the block quad pipeline
 * unchanged.
 */
public class CustomBakedQuad extends BakedQuad
{
    /**
     * Adds no state or behaviour; only its class sets it apart from a plain BakedQuad.
     */
    public CustomBakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean applyDiffuseLighting)
    {
        super(vertexData, tintIndex, face, sprite, applyDiffuseLighting);
    }
}
