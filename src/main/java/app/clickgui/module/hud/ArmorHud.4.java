package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.joml.Vector4i;

import app.Client;
import app.clickgui.Category;
import app.clickgui.module.Module;
import app.clickgui.ModuleInfo;
import app.core.Managers;
import app.ui.theme.styles.Theme;
import app.util.TextUtil;
import app.util.font.Fonts;
import app.blur.RenderUtil.ColorUtil;
import app.blur.RenderUtil;
import app.utils.render.animation.AnimationMath;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module {
    List<Module> elements = new ArrayList<>();
    public float animatedWidth;
    /**
     * This accepts 3 to 16 word characters and nothing else.
     */
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    /**
     * Enum to define the possible styles.
     */
    public enum Style {
        NONE("", -1),
        VANISHED("V", ColorUtil.rgba(254, 68, 68, 255));

        public final String label;
        public final int color;
        Style(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    private void renderTimer(MatrixStack matrixStack) {
        // Float division, so a zero limit gives infinity or NaN rather than throwing. With counter
        // 30 and limit 60, maxValue is 0.5.
        float maxValue = Managers.modules.timer.counter / Managers.modules.timer.limit.getValue().floatValue();
        // Capping progress at maxValue keeps targetWidth from going negative.
        float animatedValue = Math.min(Managers.modules.timer.getProgress(), maxValue);
        float width = 55, height = 23;
        timerDrag.setHeight(height);
        timerDrag.setWidth(width);

        float x = timerDrag.getX();
        float y = timerDrag.getY();

        float barWidth = width - 8;

        // The bar shows the unused share. With maxValue 0.5 and progress 0.2, it is 0.3 / 0.5 * 47
        // = 28.2.
        float targetWidth = (maxValue - animatedValue) / maxValue * barWidth;
        int firstColor = ColorUtil.getColor(0);
        int secondColor = ColorUtil.getColor(90);

        Theme theme = Managers.themes.getCurrent();

        Vector4i colorLoop = new Vector4i(theme.getColor(0), theme.getColor(90), theme.getColor(180), theme.getColor(360));

        // This reads animatedWidth before the lerp below, so the label lags the bar by one frame.
        // The clamp keeps it within 0–100, e.g. 23.5 of 47 gives 50.
        int animatedPercentage = (int) Math.round(MathHelper.clamp((animatedWidth / barWidth) * 100.0, 0.0, 100.0));

        // animatedWidth is a field, so it eases toward the target across frames instead of
        // jumping.
        animatedWidth = AnimationMath.lerp(animatedWidth, targetWidth, 10f);

        RenderUtil.RectRenderer.drawGradientRound(x, y, width, height, 10, firstColor, secondColor, ColorUtil.getColor(180), ColorUtil.getColor(360));

        themeAnimation.run(Client.getSettings().lightMode ? 1 : 0);

        int colorr = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getOutput());
        int colorr2 = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getOutput());
        int colorr3 = interpolateColor(new Color(20, 20, 20, 255).getRGB(), new Color(220, 220, 220, 255).getRGB(), themeAnimation.getOutput());

        // Draw order matters: each shape is painted over the ones before it, so the solid fill
        // hides most of the gradients.
        RenderUtil.RectRenderer.drawShadow(x, y, width, height, 10, RenderUtil.withAlpha(colorr2, 64));

        RenderUtil.RectRenderer.drawGradientRound(x, y, width, height, 4, firstColor, secondColor, ColorUtil.getColor(180), ColorUtil.getColor(360));

        RenderUtil.RectRenderer.drawRound(x, y, width, height, 4, colorr2);
        RenderUtil.RectRenderer.drawRound(x + 4, y + 14, barWidth, 7.5F, 2, colorr3);

        //bar
        RenderUtil.RectRenderer.drawGradientRound(x + 4, y + 14.5F, animatedWidth, 6, 2, ColorUtil.getColor(0), ColorUtil.getColor(90), ColorUtil.getColor(180), ColorUtil.getColor(360));

        Fonts.font[19].drawString(matrixStack, TextUtil.gradient("Timer", firstColor, secondColor), x + 14, y + 4.5F, firstColor);
        Fonts.font[12].drawCenteredString(matrixStack, animatedPercentage + "%", x + (width / 2), y + 14.5F + 3 - 1, colorr);

        // Past the horizontal midpoint, the cursor image switches and moves 30 units right.
        boolean isFlip = x > window.cU() / 2F;

        double visibility = cursorAnimation.getOutput();

        if (!isFlip) {
            if (Managers.modules.interfaceSettings.showCursor.get() && mc.吉普賽人在喉嚨里滅絕了_2 instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), x + 0, y + 3, 25, 25, ColorUtil.applyOpacity(Color.WHITE.getRGB(), visibility));
            }
        } else {
            if (Managers.modules.interfaceSettings.showCursor.get() && mc.吉普賽人在喉嚨里滅絕了_2 instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), x + 30, y + 3, 25, 25, ColorUtil.applyOpacity(Color.WHITE.getRGB(), visibility));
            }
        }
    }

}
