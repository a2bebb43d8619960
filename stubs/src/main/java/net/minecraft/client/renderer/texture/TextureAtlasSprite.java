/* Stand-in for the game (Minecraft 1.16.5): a 16x16 sprite at its cell of an atlas. */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final AtlasTexture atlas;
    private final ResourceLocation name;
    private final int index;
    private final int animationIndex;
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    TextureAtlasSprite(AtlasTexture atlas, ResourceLocation name, int index, int animationIndex) {
        this.atlas = atlas;
        this.name = name;
        this.index = index;
        this.animationIndex = animationIndex;
        // UVs come from a 64-cell grid by index, unlike the game's stitched places: index 65 spans
        // u and v both 1/64 to 2/64.
        int cells = AtlasTexture.CELLS;
        this.minU = (float) (index % cells) / cells;
        this.maxU = (float) (index % cells + 1) / cells;
        this.minV = (float) (index / cells) / cells;
        this.maxV = (float) (index / cells + 1) / cells;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** Index in the atlas (getIndexInMap). */
    public int getIndex() {
        return index;
    }

    /** Index among the animated sprites, -1 if not animated. */
    public int getAnimationIndex() {
        return animationIndex;
    }

    /** True when the sprite lies in the block atlas. */
    public boolean isTerrain() {
        return atlas.isTerrain();
    }

    /**
     * Fixed at 16 here; the game reports the sprite's actual size.
     */
    public int getWidth() {
        return 16;
    }

    public int getHeight() {
        return 16;
    }

    public float getMinU() {
        return minU;
    }

    public float getMaxU() {
        return maxU;
    }

    public float getMinV() {
        return minV;
    }

    public float getMaxV() {
        return maxV;
    }

    public float getInterpolatedU(double u) {
        return minU + (maxU - minU) * (float) u / 16.0F;
    }

    public float getInterpolatedV(double v) {
        return minV + (maxV - minV) * (float) v / 16.0F;
    }

    public float getUnInterpolatedU16(float u) {
        return (u - minU) / (maxU - minU) * 16.0F;
    }

    public float getUnInterpolatedV16(float v) {
        return (v - minV) / (maxV - minV) * 16.0F;
    }
}
