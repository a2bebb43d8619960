/*
 * Draws three stacked rounded boxes near the bottom-left of the 2D overlay, showing server TPS,
 * horizontal speed in blocks per second, and the player's whole-number coordinates. onEvent passes
 * only 2D render events on, and first moves slideAnimation toward 14 while the chat screen is open
 * or 0 otherwise. render then subtracts that output from the baseline y, so every box rises
 * together. Each box has two gradient rounded rects under a theme-blended background, with a
 * gradient label and a plain value on top. themeAnimation carries the light-theme switch into both
 * background and text colors.
 */
package client.module.impl.render;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;

import app.Client;
import app.RenderEvent;
import app.config.ClientCore;
import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.util.TextUtil;
import app.timing.TpsTracker;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.util.font.Fonts;
import app.blur.RenderUtil.ColorUtil;
import app.blur.RectRenderer;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {

    /**
     * Matches a whole string of 3 to 16 word characters.
     */
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    private final Map<Effect, ResourceLocation> effectIcons = new HashMap<>();
    private final TpsTracker tpsTracker = new TpsTracker();

    /**
     * Returns the icon mapped to the instance's potion, or null when the map has no entry for it.
     */
    private ResourceLocation getEffectIcon(EffectInstance effectInstance) {
        return this.effectIcons.get(effectInstance.getPotion());
    }

    /**
     * On the 2D overlay pass, draws the TPS, speed and coordinates boxes.
     */
    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof RenderEvent e && e.isRender2D()) {
            // The target is re-set every frame, and render subtracts the output from y, lifting
            // all boxes by up to 14.
            slideAnimation.animate(mc.currentScreen instanceof ChatScreen ? 14 : 0);
            render(e.stack, e);
        }
    }

    public void render(MatrixStack stack, RenderEvent eventRender) {
        float anim = slideAnimation.getOutput().floatValue();
        // Baseline for the lowest line: with a scaled height of 270, a font height of 9 and no
        // slide, y is 261.
        float y = eventRender.window.getScaledHeight() - Fonts.fonts[15].getHeight() - anim;
        // Each int cast drops the fraction toward zero, so -3.7 shows as -3.
        String pos = (int) mc.player.getPosX() + ", " + (int) mc.player.getPosY() + ", " + (int) mc.player.getPosZ();
        // horizontal distance to the last reported position, scaled to 20 ticks per second
        String bpsText = String.format("%.1f", Math.hypot(mc.player.getPosX() - mc.player.lastReportedPosX, mc.player.getPosZ() - mc.player.lastReportedPosZ) * 20.0D);
        // The widths include the label's leading spaces plus a few pixels of padding, and they
        // size the boxes drawn below.
        int textWidthCoords = (int) (Fonts.fonts[15].getStringWidth("   Coords: " + pos) + 1.0F);
        int textWidthBPS = (int) (Fonts.fonts[15].getStringWidth("  BPS: " + bpsText) + 3.0F);
        int textHeight = (int) (Fonts.fonts[15].getHeight() + 2.2F);
        int x1 = 5;
        // With y = 261 and textHeight = 11, the coords box starts at 257, TPS at 242 and BPS at
        // 261 - 20 - 11 - 3 = 227.
        int coordsY = (int) ((int) y - 3.5F);
        int bpsY = (int) y - 20;
        int tpsY = (int) y - 19;
        int firstColor = ColorUtil.getColor(0.0F);
        int secondColor = ColorUtil.getColor(90.0F);
        // The value comes from ClientCore's tracker, not from this module's tpsTracker field.
        String tpsText = String.format("%.1f", ClientCore.tpsTracker.getTps());
        int textWidthTPS = (int) (Fonts.fonts[15].getStringWidth("  TPS: " + tpsText) + 3.0F);
        // The same bounds are drawn with radius 10, then 3, then the 2.5 background, so each later
        // rect paints over the one before.
        RectRenderer.drawRoundedRect(x1, tpsY, textWidthTPS, textHeight, 10, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        RectRenderer.drawRoundedRect(x1, tpsY, textWidthTPS, textHeight, 3.0F, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        // Moves toward 1 while the light theme is on and toward 0 otherwise, called once per
        // frame.
        this.themeAnimation.animate(Client.getInstance().lightTheme ? 1.0D : 0.0D);
        // The two calls swap the black and white arguments, so background and text move in
        // opposite directions as the theme changes.
        int backgroundColor = this.interpolateColor(Color.black.getRGB(), Color.white.getRGB(), this.themeAnimation.getValue());
        int textColor = this.interpolateColor(Color.white.getRGB(), Color.black.getRGB(), this.themeAnimation.getValue());
        RectRenderer.drawRoundedRect(x1, tpsY, textWidthTPS, textHeight, 2.5F, backgroundColor);
        // The label's y is y - textHeight - 5.5, which falls inside the TPS box, and the value
        // starts right after the label's measured width.
        Fonts.fonts[15].drawText(stack, TextUtil.gradient("  TPS: ", ColorUtil.getColor(0.0F), ColorUtil.getColor(90.0F)), 4.0D, y - textHeight - 5.5D, ColorUtil.getColor(0.0F));
        Fonts.fonts[15].drawString(stack, tpsText, 4.0F + Fonts.fonts[15].getStringWidth("  TPS: "), y - textHeight - 5.5D, textColor);
        RectRenderer.drawRoundedRect(x1, coordsY, textWidthCoords, textHeight, 10, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        RectRenderer.drawRoundedRect(x1, coordsY, textWidthCoords, textHeight, 3.0F, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        RectRenderer.drawRoundedRect(x1, coordsY, textWidthCoords, textHeight, 2.5F, backgroundColor);
        RectRenderer.drawRoundedRect(x1, bpsY - textHeight - 3, textWidthBPS, textHeight, 10, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        RectRenderer.drawRoundedRect(x1, bpsY - textHeight - 3, textWidthBPS, textHeight, 3.0F, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        RectRenderer.drawRoundedRect(x1, bpsY - textHeight - 3, textWidthBPS, textHeight, 2.5F, backgroundColor);
        // Coords text sits at y - 1.5, inside the lowest box, whose top is y - 3.5 truncated.
        Fonts.fonts[15].drawText(stack, TextUtil.gradient("  Coords: ", ColorUtil.getColor(0.0F), ColorUtil.getColor(90.0F)), 4.0D, y + -1.5D, ColorUtil.getColor(0.0F));
        Fonts.fonts[15].drawString(stack, pos, 4.0F + Fonts.fonts[15].getStringWidth("  Coords: "), y + -1.5D, textColor);
        Fonts.fonts[15].drawText(stack, TextUtil.gradient("  BPS: ", ColorUtil.getColor(0.0F), ColorUtil.getColor(90.0F)), 4.0D, y - textHeight - 20.5D, ColorUtil.getColor(0.0F));
        Fonts.fonts[15].drawString(stack, bpsText, 4.0F + Fonts.fonts[15].getStringWidth("  BPS: "), y - textHeight - 20.5D, textColor);
    }

    public Animation themeAnimation = new Animation(Easing.EASE_IN_OUT_QUAD, 500L);
    public Animation fadeTimer = new Animation(Easing.EASE_IN_OUT_QUAD, 500L);
    /**
     * Lifts the boxes above the chat input while the chat screen is open.
     */
    public Animation slideAnimation = new Animation(Easing.EASE_IN_OUT_QUAD, 500L);
    float scale;
    float alpha;
}
