package net.elravan.render;

/**
 * A buffer's vertex runs grouped by sprite, in drawing order.
 */
public class SpriteRenderBatch
{
    private final SpriteRenderData[] spriteRenderDatas;

    public SpriteRenderBatch(SpriteRenderData[] spriteRenderDatas)
    {
        // The array is kept as given, not copied, so later changes by the caller show through.
        this.spriteRenderDatas = spriteRenderDatas;
    }

    public SpriteRenderData[] getSpriteRenderDatas()
    {
        return this.spriteRenderDatas;
    }
}
