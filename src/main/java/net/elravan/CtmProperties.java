package net.elravan;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * Compact connected textures of one tile: five sprites (isolated, fully joined, joined up and down,
 * joined left and right, joined on all sides without corners) and optional replacements of single
 * tile indexes by sprite indexes.
 */
public class CtmProperties
{
    /**
     * Both arrays are stored as passed, not copied, so later changes to them show through here.
     */
    public final int[] ctmIndexes;
    public final TextureAtlasSprite[] sprites;

    public CtmProperties(int[] ctmIndexes, TextureAtlasSprite[] sprites)
    {
        this.ctmIndexes = ctmIndexes;
        this.sprites = sprites;
    }
}
