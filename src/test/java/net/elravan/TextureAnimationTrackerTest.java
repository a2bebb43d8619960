/*
 * Checks that the tracker is active only while smart animations are on and the special pass is
 * off. A sprite in the block atlas stops being skipped once it is marked animated, and counts as
 * skipped again after its atlas is cleared. A sprite from another atlas stays skipped without
 * being marked. Texture ids work as a set with add, contains and clear. The option and the tracker
 * are static, so the test puts both back at its end.
 */
package net.elravan;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elravan.shaders.ShaderSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;

class TextureAnimationTrackerTest {
    @Test
    void onlyDrawnAnimationsAreMarked() {
        Config.getSettings().ofSmartAnimations = true;
        // The option is changed first and update is called after it, so the tracker picks up the
        // new value before isActive is asked.
        TextureAnimationTracker.update();
        assertTrue(TextureAnimationTracker.isActive());
        ShaderSettings.specialPass = true;
        assertFalse(TextureAnimationTracker.isActive(), "not during the shadow pass");
        ShaderSettings.specialPass = false;

        AtlasTexture blocks = Config.getTextureAtlas();
        TextureAtlasSprite water = blocks.getSprite(new ResourceLocation("block/water_still"));
        TextureAtlasSprite lava = blocks.getSprite(new ResourceLocation("block/lava_still"));
        TextureAtlasSprite particle = Minecraft.getInstance().getModelManager().getAtlasTexture(new ResourceLocation("textures/atlas/particles.png")).getSprite(new ResourceLocation("flame"));
        TextureAnimationTracker.markSpriteAnimated(water);
        assertTrue(TextureAnimationTracker.isSpriteSkipped(water));
        // Lava was never marked, so it is still skipped, as water was before it was marked.
        assertFalse(TextureAnimationTracker.isSpriteSkipped(lava));
        assertTrue(TextureAnimationTracker.isSpriteSkipped(particle), "outside the block atlas");
        // Clearing the block atlas's indexes drops the mark on water, so water counts as skipped
        // again.
        TextureAnimationTracker.clearAnimatedIndexes(blocks);
        assertFalse(TextureAnimationTracker.isSpriteSkipped(water));

        TextureAnimationTracker.addTextureId(7);
        // Only 7 was added, so -1 is absent and the whole condition holds.
        assertTrue(TextureAnimationTracker.containsTextureId(7) && !TextureAnimationTracker.containsTextureId(-1));
        TextureAnimationTracker.clearTextureIds();
        assertFalse(TextureAnimationTracker.containsTextureId(7));
        // Turns the option off and updates the tracker again so that the static state does not
        // carry over into other tests.
        Config.getSettings().ofSmartAnimations = false;
        TextureAnimationTracker.update();
    }
}
