package app.blur;

import com.mojang.blaze3d.platform.GlStateManager;

import app.render.draw.DrawUtil;

/**
 * Hit tests and small render helpers. RenderUtil.RectRenderer and RenderUtil.ColorUtil are the shape
 * renderer and the colour helpers under the names the GUI uses.
 */
public class RenderUtil {

    public static boolean isHovered(double mouseX, double mouseY, double x, double y, double width, double height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public static boolean isMouseOver(double mouseX, double mouseY, double x, double y, double width, double height) {
        return isHovered(mouseX, mouseY, x, y, width, height);
    }

    public static int withAlpha(int color, int alpha) {
        return Color2.withAlpha(color, alpha);
    }

    public static float lerp(float current, float target, float speed) {
        return DrawUtil.lerp(current, target, speed);
    }

    /**
     * Scales what follows by scale around (x, y).
     */
    public static void translate(float x, float y, float scale) {
        GlStateManager.translatef(x, y, 0);
        GlStateManager.scalef(scale, scale, 1);
        GlStateManager.translatef(-x, -y, 0);
    }

    public static class RectRenderer extends app.blur.RectRenderer {
    }

    public static class ColorUtil extends Color2 {
    }
}
