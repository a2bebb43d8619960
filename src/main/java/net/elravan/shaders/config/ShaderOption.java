package net.elravan.shaders.config;

import java.util.Locale;

/**
 * The renderer's own shader settings, each shown by a ShaderOptionButton.
 */
public enum ShaderOption {
    /**
     * A button's id is the ordinal, so reordering these constants changes the ids.
     */
    ANTIALIASING,
    NORMAL_MAP,
    SPECULAR_MAP,
    RENDER_RES_MUL,
    SHADOW_RES_MUL,
    HAND_DEPTH_MUL,
    CLOUD_SHADOW,
    OLD_HAND_LIGHT,
    OLD_LIGHTING,
    SHADOW_CLIP_FRUSTRUM,
    TWEAK_BLOCK_DAMAGE;

    /**
     * CLOUD_SHADOW gives "options.shaders.cloud_shadow".
     */
    public String getResourceKey() {
        return "options.shaders." + this.name().toLowerCase(Locale.ROOT);
    }
}
