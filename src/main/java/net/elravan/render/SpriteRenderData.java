package net.elravan.render;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * The runs of a buffer drawn with one sprite: the first vertex and the vertex count of each run.
 */
public class SpriteRenderData
{
    private final TextureAtlasSprite sprite;
    private final int[] positions;
    /**
     * positions[i] and counts[i] describe the same run, so both arrays have equal length. Position
     * 8 with count 4 covers vertices 8 to 11.
     */
    private final int[] counts;

    public SpriteRenderData(TextureAtlasSprite sprite, int[] positions, int[] counts)
    {
        this.sprite = sprite;
        this.positions = positions;
        this.counts = counts;
    }

    public TextureAtlasSprite getSprite()
    {
        return this.sprite;
    }

    public int[] getPositions()
    {
        return this.positions;
    }

    public int[] getCounts()
    {
        return this.counts;
    }
}
