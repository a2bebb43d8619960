/*
 * Draws the enabled-module list on the 2D overlay, anchored to a draggable panel. Each frame,
 * renderHud walks the sorted module list three times: first gradient outlines, then backgrounds
 * and names, then accent bars. yOffset is reset before each pass so all three draw over the same
 * rows. Each module's animation value is advanced only in the first pass and scales both its row
 * height and the step to the next row, so toggled modules grow or shrink in place. When the panel
 * sits right of screen centre, the rows are right-aligned. The last pass also resizes the panel
 * and may draw a cursor image.
 */
package app.module.app.impl;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.util.ResourceLocation;

import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.ModuleInfo;
import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.event.CancellableEvent;
import app.render.api.HudUtil;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.clickgui.module.Module2;
import app.blur.Color2;
import app.render.draw.DrawUtil;
import app.blur.RectRenderer;
import app.util.TextUtil;
import app.util.font.Fonts;
import app.notify.util.res.TextRenderer;
import app.Client;
import app.config.ClientCore;
import app.color.presets.ColorPresets;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud
extends Module2 {
    /**
     * Replaced every frame in renderHud, so whatever is stored here between frames is not used.
     */
    List<Module2> elements = new ArrayList<>();
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");

    /**
     * Targets 1 while the client's light theme is on and 0 otherwise; its output blends the row
     * background colour.
     */
    public final Animation themeAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Fades the cursor image in while the chat screen is open.
     */
    public final Animation cursorAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Supplies the list origin; renderHud rewrites its width and height every frame.
     */
    final DraggablePanel panel = PanelStorage.panels.get("ArrayList");

    /**
     * On the 2D overlay pass, draws the module list.
     */
    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof RenderEvent e && e.isRender2D()) {
            // Set before renderHud runs, so the cursor fade read in the third pass already uses
            // this frame's target.
            cursorAnimation.animate(mc.currentScreen instanceof ChatScreen ? 1 : 0);
            renderHud(e.stack);
        }
    }

    public void renderHud(MatrixStack matrixStack) {
        // Row height in pixels; a fully shown row advances the next one by exactly 10.
        float height = 10.0f;
        float yOffset = 0.0f;
        float x = this.panel.getX() + 2.0f;
        float y = this.panel.getY();
        // The transition value indexes the font table directly, so it must stay within the bounds
        // of Fonts.fonts.
        TextRenderer font = Fonts.fonts[ClientCore.moduleManager.theme.fontSize.getValue().intValue()];
        // Rows stack top to bottom in the order HudUtil returns.
        this.elements = HudUtil.getSortedModules(font);
        ColorPresets styleManager = ClientCore.colorPresets;
        // At 1.0 the colour index equals the row's pixel offset.
        float gradientForce = 1.0f;
        // Sizes above 14 yield size minus 15, e.g. 18 gives -14 + 18 - 1 = 3, lifting the text 3
        // pixels; sizes of 14 or less give 0.
        int fontOffset = ClientCore.moduleManager.theme.fontSize.getValue().intValue() > 14 ? -14 + ClientCore.moduleManager.theme.fontSize.getValue().intValue() - (ClientCore.moduleManager.theme.fontSize.getValue().intValue() > 14 ? 1 : 0) : 0;
        // True when the panel's left edge is past the midpoint of the scaled window; rows are then
        // drawn from x - width + 110, so their right edges line up at x + 110.
        boolean isFlip = x > window.getScaledWidth() / 2.0f;
        this.themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
        // Background fades from black toward white as the helper's output moves toward 1 while the
        // client's light theme is on.
        int backgroundColor2 = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), this.themeAnimation.getOutput());
        // Gradient outlines behind each entry
        for (Module2 function : this.elements) {
            // Option 0 hides Render-category modules and option 1 hides modules whose bind is 0;
            // the same test opens each pass so all three draw identical rows.
            if (ClientCore.moduleManager.theme.limits.isOptionOn(0) && function.category == Category.Render || ClientCore.moduleManager.theme.limits.isOptionOn(1) && function.bind == 0) continue;
            // Advanced once a frame, here; the later passes draw at the same value.
            function.animation = DrawUtil.lerp(function.animation, function.enabled ? 1.0f : 0.0f, 15.0f);
            if (!isFlip) {
                // Rows below 0.01 are skipped without advancing yOffset, so they take no space.
                if (!(function.animation >= 0.01)) continue;
                float width = font.getStringWidth(function.name) + 5.0f;
                // Colours are sampled at the row's bottom and top offsets; e.g. a fully shown
                // second row has yOffset 10, so the first colour uses index 20 and the second
                // index 10.
                int firstColor = styleManager.getStyle().getColor((int)((yOffset + height * function.animation) * gradientForce));
                int secondColor = styleManager.getStyle().getColor((int)(yOffset * gradientForce));
                RenderSystem.pushMatrix();
                // Translating, scaling and translating back scales only vertically about the row's
                // top centre, so a row at animation 0.5 is drawn 5 pixels tall, anchored at its
                // top.
                RenderSystem.translatef(x + width / 2.0f, y + yOffset, 0.0f);
                RenderSystem.scalef(1.0f, function.animation, 1.0f);
                RenderSystem.translatef(-(x + width / 2.0f), -(y + yOffset), 0.0f);
                RectRenderer.drawRoundedRect(x, y + yOffset, width, height + 0.4f, 1.0f, firstColor, secondColor, firstColor, secondColor);
                RectRenderer.drawShadow(x, y + yOffset, width, height, 10, firstColor, secondColor);
                RenderSystem.popMatrix();
                // Advancing by the scaled height makes later rows slide up as this one collapses;
                // at 0.5 the next row moves by 5 pixels.
                yOffset += height * function.animation;
                continue;
            }
            if (!(function.animation >= 0.01)) continue;
            float width = font.getStringWidth(function.name) + 5.0f;
            int firstColor = styleManager.getStyle().getColor((int)((yOffset + height * function.animation) * gradientForce));
            int secondColor = styleManager.getStyle().getColor((int)(yOffset * gradientForce));
            RenderSystem.pushMatrix();
            RenderSystem.translatef(x + width / 2.0f, y + yOffset, 0.0f);
            RenderSystem.scalef(1.0f, function.animation, 1.0f);
            RenderSystem.translatef(-(x + width / 2.0f), -(y + yOffset), 0.0f);
            // Same as the left-aligned branch, shifted so the right edge sits at x + 110.
            RectRenderer.drawRoundedRect(x - width + 110.0f, y + yOffset, width, height + 0.4f, 1.0f, firstColor, secondColor, firstColor, secondColor);
            RectRenderer.drawShadow(x - width + 110.0f, y + yOffset, width, height, 10, firstColor, secondColor);
            RenderSystem.popMatrix();
            yOffset += height * function.animation;
        }
        // Reset so the second pass draws over the first pass's rows.
        yOffset = 0.0f;
        // Backgrounds and names
        for (Module2 function : this.elements) {
            if (ClientCore.moduleManager.theme.limits.isOptionOn(0) && function.category == Category.Render || ClientCore.moduleManager.theme.limits.isOptionOn(1) && function.bind == 0) continue;
            if (!isFlip) {
                if (!(function.animation >= 0.01)) continue;
                float width = font.getStringWidth(function.name) + 5.0f;
                int firstColor = styleManager.getStyle().getColor((int)((yOffset + height * function.animation) * gradientForce));
                int secondColor = styleManager.getStyle().getColor((int)(yOffset * gradientForce));
                RenderSystem.pushMatrix();
                RenderSystem.translatef(x + width / 2.0f, y + yOffset, 0.0f);
                RenderSystem.scalef(1.0f, function.animation, 1.0f);
                RenderSystem.translatef(-(x + width / 2.0f), -(y + yOffset), 0.0f);
                // The flat background covers the interior of the outline from the first pass.
                RectRenderer.drawRect(x, y + yOffset, width, height, backgroundColor2);
                // The name is tinted from the bottom colour to the top colour; its y is the row
                // top plus half the font height, minus fontOffset and 1.
                font.drawString(matrixStack, TextUtil.gradient(function.name, firstColor, secondColor), x + 3.0f, y + yOffset + font.getHeight() / 2.0f - fontOffset - 1.0f, firstColor);
                RenderSystem.popMatrix();
                yOffset += height * function.animation;
                continue;
            }
            if (!(function.animation >= 0.01)) continue;
            float width = font.getStringWidth(function.name) + 5.0f;
            int firstColor = styleManager.getStyle().getColor((int)((yOffset + height * function.animation) * gradientForce));
            int secondColor = styleManager.getStyle().getColor((int)(yOffset * gradientForce));
            RenderSystem.pushMatrix();
            RenderSystem.translatef(x + width / 2.0f, y + yOffset, 0.0f);
            RenderSystem.scalef(1.0f, function.animation, 1.0f);
            RenderSystem.translatef(-(x + width / 2.0f), -(y + yOffset), 0.0f);
            RectRenderer.drawRect(x - width + 110.0f, y + yOffset, width, height, backgroundColor2);
            // The text starts 3 pixels inside the right-aligned row, matching the left-aligned
            // inset.
            font.drawString(matrixStack, TextUtil.gradient(function.name, firstColor, secondColor), x + 3.0f - width + 110.0f, y + yOffset + font.getHeight() / 2.0f - fontOffset - 1.0f, firstColor);
            RenderSystem.popMatrix();
            yOffset += height * function.animation;
        }
        // Reset again so the accent bars line up with the rows above.
        yOffset = 0.0f;
        // Accent bars, drag cursor and element size
        for (Module2 function : this.elements) {
            if (ClientCore.moduleManager.theme.limits.isOptionOn(0) && function.category == Category.Render || ClientCore.moduleManager.theme.limits.isOptionOn(1) && function.bind == 0) continue;
            if (!isFlip) {
                if (function.animation >= 0.01) {
                    // Width is name width plus 4 here; it only sets the scale centre, as the bar
                    // itself is 1 pixel wide.
                    float width = font.getStringWidth(function.name) + 4.0f;
                    int firstColor = styleManager.getStyle().getColor((int)((yOffset + height * function.animation) * gradientForce));
                    int secondColor = styleManager.getStyle().getColor((int)(yOffset * gradientForce));
                    RenderSystem.pushMatrix();
                    RenderSystem.translatef(x + width / 2.0f, y + yOffset, 0.0f);
                    RenderSystem.scalef(1.0f, function.animation, 1.0f);
                    RenderSystem.translatef(-(x + width / 2.0f), -(y + yOffset), 0.0f);
                    // A 1-pixel bar at x + 1, drawn as a shadow with the row colours plus two
                    // extra colours from Color2.
                    RectRenderer.drawShadow(x + 1.0f, y + yOffset, 1.0f, height, 10, firstColor, secondColor, Color2.getColor(180.0f), Color2.getColor(360.0f));
                    RenderSystem.popMatrix();
                    yOffset += height * function.animation;
                }
            } else {
                if (function.animation >= 0.01) {
                    float width = font.getStringWidth(function.name) + 4.0f;
                    int firstColor = styleManager.getStyle().getColor((int)((yOffset + height * function.animation) * gradientForce));
                    int secondColor = styleManager.getStyle().getColor((int)(yOffset * gradientForce));
                    RenderSystem.pushMatrix();
                    RenderSystem.translatef(x + width / 2.0f, y + yOffset, 0.0f);
                    RenderSystem.scalef(1.0f, function.animation, 1.0f);
                    RenderSystem.translatef(-(x + width / 2.0f), -(y + yOffset), 0.0f);
                    // In flipped mode the bar sits at the left edge computed from this pass's
                    // width.
                    RectRenderer.drawShadow(x - width + 110.0f, y + yOffset, 1.0f, height, 10, firstColor, secondColor, Color2.getColor(180.0f), Color2.getColor(360.0f));
                    RenderSystem.popMatrix();
                    yOffset += height * function.animation;
                }
            }
            // The fade is read for every element, but the image only appears when the condition
            // below holds.
            double visibility = this.cursorAnimation.getOutput();
            if (!isFlip) {
                // The cursor image is shown only while the cursor module is on and that screen is
                // open, faded by cursorAnimation.
                if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                    // Left-aligned mode draws cursor.png at x + 5; flipped mode draws cursor2.png
                    // at x + 80, both 25 by 25 with alpha from the fade.
                    RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), x + 5.0f, y + 3.0f, 25.0f, 25.0f, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
                }
            } else if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), x + 80.0f, y + 3.0f, 25.0f, 25.0f, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
            }
            float width = font.getStringWidth(function.name) + 5.0f;
            // Runs once per element that passes the filter, so the size left in place comes from
            // the last such element. Height is fixed at 90, and width is the name width plus 5
            // plus 100, or plus 92 when flipped; e.g. a 40-pixel name gives 145 or 137.
            this.panel.setHeight(height + 80.0f);
            this.panel.setWidth(isFlip ? width + 92.0f : width + 100.0f);
        }
    }
}
