/* Stand-in for the game (Minecraft 1.16.5): a baked quad, four vertices of eight ints (x, y, z, colour, u, v, light, normal). */
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final Direction face;
    protected final TextureAtlasSprite sprite;
    private final boolean applyDiffuseLighting;
    private BakedQuad overlayQuad;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean applyDiffuseLighting) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
    }

    public int[] getVertexData() {
        return vertexData;
    }

    public int getTintIndex() {
        return tintIndex;
    }

    public Direction getFace() {
        return face;
    }

    public TextureAtlasSprite getSprite() {
        return sprite;
    }

    public boolean isShadeEnabled() {
        return applyDiffuseLighting;
    }

    /** The emissive quad drawn over this one, or null (getQuadEmissive). */
    public BakedQuad getOverlayQuad() {
        return overlayQuad;
    }

    public void setOverlayQuad(BakedQuad overlayQuad) {
        this.overlayQuad = overlayQuad;
    }
}
