package net.elravan.util;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * A holder of sprites read by static field; a field is null until assigned.
 */
public class SpecialSprites
{
    /**
     * The grass side overlay sprite, set when the block atlas is stitched; its quads are drawn
     * after all others.
     */
    public static TextureAtlasSprite deferredSprite;
}
