package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2;
import net.minecraft.util.ResourceLocation;

import app.ThemeRegistry;
import app.clickgui.Category;
import app.clickgui.module.Module2;
import app.clickgui.ModuleInfo;
import app.config.ClientCore;
import app.util.GradientText;
import app.blur.GlStateStack;
import app.blur.Color2;
import app.blur.RenderUtil;

@ModuleInfo(
        name = "Hud",
        category = Category.Render
)
public class ArmorHud extends Module2 {

    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");

    public enum Status {
        NONE("", -1),
        VANISHED("V", Color2.rgba(254, 68, 68, 255));
        public final String label;
        public final int color;
        Status(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    private void renderHud(MatrixStack matrix) {

        // Shifting left by 5 makes the key column (wmrWX + 30) sit 25 px right of the drag origin.
        float wmrWX = keystrokesDrag.getX() - 5.0F;
        float wmrWY = keystrokesDrag.getY();

        float width = 20.0F;
        float height = 20.0F;

        float keyWidth = 70.0f;
        float keyHeight = 70.0f;

        String w = "W";
        String a = "A";
        String s = "S";
        String d = "D";
        String shift = "  SPACE";

        // The drag box is reset to 70x70 every frame, so the draggable area covers the whole key
        // block regardless of its stored size.
        keystrokesDrag.setWidth(keyWidth);
        keystrokesDrag.setHeight(keyHeight);

        // Each key is painted as shadow, then gradient, then solid fill at the same rectangle.
        // Later calls paint over earlier ones, so keep this order.
        RenderUtil.RectRenderer.drawShadow(wmrWX + 30, wmrWY, width, height, 8, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));
        RenderUtil.RectRenderer.drawGradientRound(wmrWX + 30, wmrWY, width, height, 3.0f, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));
        // The animation moves toward 1 for a light theme and toward 0 otherwise. The two
        // interpolations below swap their endpoints, so label and fill colors always move in
        // opposite directions and stay contrasting.
        themeAnimation.animate(ThemeRegistry.getTheme().light ? 1.0 : 0.0);
        int avg = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getValue());
        int nct = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());
        RenderUtil.RectRenderer.drawRound(wmrWX + 30, wmrWY, width, height, 4, nct);
        GlStateStack.fonts[14].drawString(matrix, w, wmrWX + 20 + 16, wmrWY + 8, avg);

        RenderUtil.RectRenderer.drawShadow(
                wmrWX + 30, wmrWY + 23,
                width, height,
                8, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawGradientRound(
                wmrWX + 30, wmrWY + 23,
                width, height,
                3.0f, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawRound(wmrWX + 30, wmrWY + 23, width, height, 4, nct);
        // Keys are 20 px with a 3 px gap, giving offsets of 23 px between neighbouring keys and
        // rows.
        GlStateStack.fonts[14].drawString(matrix, s, (wmrWX + 30) + 8, wmrWY + 31, avg);



        RenderUtil.RectRenderer.drawShadow(
                (wmrWX + 30) - 23, wmrWY + 23,
                width, height,
                8, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawGradientRound(
                (wmrWX + 30) - 23, wmrWY + 23,
                width,
                height, 3.0f, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawRound((wmrWX + 30) - 23, wmrWY + 23, width, height, 4, nct);
        GlStateStack.fonts[14].drawString(matrix, a, (wmrWX + 30) - 16, (wmrWY + 31), avg);

        RenderUtil.RectRenderer.drawShadow(
                (wmrWX + 30) + 23, wmrWY + 23,
                width, height,
                8, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        // Subtracting -23 lands on base + 23, the same x as the D shadow and fill.
        RenderUtil.RectRenderer.drawGradientRound(
                (wmrWX + 30) - -23, wmrWY + 23,
                width, height, 3.0f, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawRound((wmrWX + 30) + 23, wmrWY + 23, width, height, 4, nct);
        GlStateStack.fonts[14].drawString(matrix, d, (wmrWX + 30) + 30, (wmrWY + 31), avg);

        // The space bar starts 1 px right of A's left edge and is 65 px wide, so it ends at base +
        // 43, flush with D's right edge. Here base is wmrWX + 30, and A sits at base - 23 while D
        // spans base + 23 to base + 43.
        RenderUtil.RectRenderer.drawShadow(
                (wmrWX + 30) + -22, wmrWY + 47,
                width + 45, height + -2,
                8, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawGradientRound(
                (wmrWX + 30) + -22, wmrWY + 47,
                width + 45, height + -2,
                3.0f, Color2.themeColor(0.0f), Color2.themeColor(90.0f), Color2.themeColor(180.0f), Color2.themeColor(360.0f));

        RenderUtil.RectRenderer.drawRound((wmrWX + 30) + -22, wmrWY + 47, width + 45, height + -2, 4, nct);
        GlStateStack.fonts[14].drawString(matrix, shift, (wmrWX + 30) + -5, (wmrWY + 53) + 0.5f, avg);

        // Pressed keys are redrawn with a gradient label
        if (mc.gameSettings.keyBindForward.gr()) {
            // The pressed label is drawn at the same position as the plain label so it covers it.
            // The W label above sits at wmrWX + 36, which is the same as base + 6.
            GlStateStack.fonts[14].drawText(matrix, GradientText.gradient(w,
                            Color2.themeColor(0.0f),
                            Color2.themeColor(90.0f)),
                    wmrWX + 30 + 6,
                    wmrWY + 8,
                    Color2.themeColor(0.0f));
        }

        if (mc.gameSettings.keyBindBack.gr()) {
            GlStateStack.fonts[14].drawText(matrix,
                    GradientText.gradient(s, Color2.themeColor(0.0f), Color2.themeColor(90.0f)), wmrWX + 30 + 8, wmrWY + 31, Color2.themeColor(0.0f));
        }

        if (mc.gameSettings.keyBindLeft.gr()) {
            GlStateStack.fonts[14].drawText(matrix,
                    GradientText.gradient(a, Color2.themeColor(0.0f), Color2.themeColor(90.0f)), wmrWX + 30 + -16, wmrWY + 31, Color2.themeColor(0.0f));
        }

        if (mc.gameSettings.keyBindRight.gr()) {
            GlStateStack.fonts[14].drawText(matrix,
                    GradientText.gradient(d, Color2.themeColor(0.0f), Color2.themeColor(90.0f)), wmrWX + 30 + 30, wmrWY + 31, Color2.themeColor(0.0f));
        }

        if (mc.gameSettings.keyBindJump.gr()) {
            GlStateStack.fonts[14].drawText(matrix,
                    GradientText.gradient(shift, Color2.themeColor(0.0f), Color2.themeColor(90.0f)), wmrWX + 30 + -5, wmrWY + 53.5f, Color2.themeColor(0.0f));
        }

        // Alpha is read once so both cursor branches fade identically.
        double alpha = cursorAnimation.getValue();

        // On the right half of the screen the mirrored cursor image is used
        boolean right = wmrWX > window.cU() / 2F;

        if (!right) {
            // The cursor image only shows when the cursor module is on and that screen is open.
            if (ClientCore.instance.modules.cursor.isEnabled() && mc.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), wmrWX + 30 + 0, wmrWY + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(),alpha));
            }
        } else {
            if (ClientCore.instance.modules.cursor.isEnabled() && mc.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                // The mirrored image is nudged 5 px left of the normal one.
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), wmrWX + 30 + - 5, wmrWY + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(),alpha));
            }
        }
    }
}
