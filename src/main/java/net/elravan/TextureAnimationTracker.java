/*
 * Holds process-wide static state for smart animations: a bit set of animation indexes from
 * terrain sprites and a bit set of texture ids. Sprites and index sets add bits, isSpriteSkipped
 * and containsTextureId read them, and the clear methods reset them. The active flag mirrors the
 * config setting only after update is called.
 */
package net.elravan;

import java.util.BitSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.elravan.shaders.ShaderSettings;

public class TextureAnimationTracker
{
    private static boolean active = false;
    private static final BitSet animatedIndexes = new BitSet();
    private static final BitSet textureIds = new BitSet();

    public static boolean isActive()
    {
        // Even with the setting on, this reports inactive while ShaderSettings.specialPass is set,
        // and it stays false until update first runs.
        return active && !ShaderSettings.specialPass;
    }

    public static void update()
    {
        active = Config.getSettings().ofSmartAnimations;
    }

    public static void markSpriteAnimated(TextureAtlasSprite sprite)
    {
        if (sprite.isTerrain())
        {
            int i = sprite.getAnimationIndex();

            // Negative indexes are dropped because BitSet.set throws IndexOutOfBoundsException on
            // a negative index.
            if (i >= 0)
            {
                animatedIndexes.set(i);
            }
        }
    }

    public static void addAnimatedIndexes(BitSet animationIndexes)
    {
        if (animationIndexes != null)
        {
            // Merges by OR without clearing first, so earlier marks persist; null is a no-op.
            animatedIndexes.or(animationIndexes);
        }
    }

    /**
     * Sprites failing the isTerrain check are always skipped. Others are skipped only when their
     * index is non-negative and has been marked animated.
     */
    public static boolean isSpriteSkipped(TextureAtlasSprite sprite)
    {
        if (!sprite.isTerrain())
        {
            return true;
        }
        else
        {
            int i = sprite.getAnimationIndex();
            return i >= 0 && animatedIndexes.get(i);
        }
    }

    public static void clearAnimatedIndexes(net.minecraft.client.renderer.texture.AtlasTexture atlasTexture)
    {
        // Only a terrain atlas resets the marks; other atlases leave them intact.
        if (atlasTexture.isTerrain())
        {
            animatedIndexes.clear();
        }
    }

    public static void addTextureId(int textureId)
    {
        if (textureId >= 0)
        {
            textureIds.set(textureId);
        }
    }

    public static boolean containsTextureId(int texId)
    {
        // A negative id yields false instead of reaching BitSet.get, which would throw.
        return texId < 0 ? false : textureIds.get(texId);
    }

    public static void clearTextureIds()
    {
        textureIds.clear();
    }
}
