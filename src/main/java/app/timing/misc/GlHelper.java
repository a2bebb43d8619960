package app.timing.misc;

import com.mojang.blaze3d.platform.GlStateManager;

public class GlHelper {
    /** Rotates what follows by angle degrees around (x, y). */
    public static void rotate(float x, float y, float angle) {
        // Translate, rotate, translate back: this order makes (x, y) the pivot instead of the
        // origin.
        GlStateManager.translatef(x, y, 0);
        GlStateManager.rotatef(angle, 0, 0, 1);
        GlStateManager.translatef(-x, -y, 0);
    }

    /** Binds no texture. */
    public static void unbind() {
        GlStateManager.bindTexture(0);
    }
}
