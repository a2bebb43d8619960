/*
 * Draws a panel at the position of a draggable HUD panel that lists the player's potion effects
 * that show an icon. On each 2D render event, onEvent advances the cursor fade and calls
 * renderPotions. renderPotions measures the widest effect name to size the panel and eases the
 * body height toward the row count of the previous frame. It then draws a gradient-bordered box
 * with a header, followed by each effect's icon, name, level and duration inside a scissor clip.
 * Afterwards it stores the new row count and writes the width and height back to the panel, so the
 * height animation trails the effect list by one frame.
 */
package hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector4f;

import app.Client;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.config.ClientCore;
import app.util.TextUtil;
import app.render.draw.Easing;
import app.render.draw.Animation;
import app.clickgui.ui.panel.DraggablePanel;
import app.util.font.Fonts;
import app.render.draw.DrawUtil;
import app.blur.RenderUtil.ColorUtil;
import app.blur.GlStateStack;
import app.event.CancellableEvent;
import app.blur.RectRenderer;

@ModuleInfo(name = "Hud", category = Category.Render)
public class InfoOverlay extends Module2 {

    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    /**
     * Eased value of the body height. It starts at 0, so the panel grows open over the first
     * frames, and each frame's result is fed back in here.
     */
    private float animatedHeight = 0;
    /**
     * Number of rows drawn by the last renderPotions call. It is read before the drawing loop to
     * set the target height and replaced after it.
     */
    private int entryCount = 0;

    /**
     * Each panel is registered under a name with a default x and y. In the code here,
     * renderPotions reads and resizes only potionStatus.
     */
    final DraggablePanel staffList = Client.registerPanel(this, "StaffList-new", 119.0F, 81.0F);
    final DraggablePanel targetHud = Client.registerPanel(this, "TargetHUD-new", 280.0F, 255.0F);
    final DraggablePanel timerHud = Client.registerPanel(this, "TimerHUD-new", 310.0F, 302.0F);
    final DraggablePanel rwSchedules = Client.registerPanel(this, "RWSchedules", 274.0F, 177.0F);
    final DraggablePanel arrayList = Client.registerPanel(this, "ArrayList", 6.0F, 46.0F);
    final DraggablePanel inventoryHud = Client.registerPanel(this, "InventoryHUD-new", 223.0F, 103.0F);
    final DraggablePanel potionStatus = Client.registerPanel(this, "PotionStatus", 262.0F, 80.0F);
    final DraggablePanel watermark = Client.registerPanel(this, "Watermark", 7.0F, 17.0F);
    private final anim.easing.internal.core.Animation animationHelper = new app.clickgui.animation.easing.OvershootAnimation(200, 1.0, 1.5F);
    /**
     * Animates toward 1 in light theme and 0 in dark theme. Its value blends the panel background
     * from black to white and the text color the opposite way.
     */
    public final Animation fadeTimer = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Fades the cursor image in while the chat screen is open.
     */
    public final Animation cursorFade = new Animation(Easing.EASE_OUT_CUBIC, 300);

    /**
     * On the 2D overlay pass, draws the potions list.
     */
    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof RenderEvent e && e.isRender2D()) {
            // The value is read later in renderPotions as the alpha of the cursor image.
            cursorFade.animate(mc.currentScreen instanceof ChatScreen ? 1 : 0);
            renderPotions(e.stack);
        }
    }

    /**
     * Maps a potion level to its number color: 2 is red, 3, 4 and 6 to 8 are green, 0 is yellow,
     * and every other level (1, 5, 9 and up) follows the light-theme flag.
     */
    private Color potionColor(int number) {
        boolean flag = Client.getInstance().lightTheme;
        Color color;
        switch (number) {
            case 0:
                color = Color.YELLOW;
                break;
            case 2:
                color = Color.RED;
                break;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
                color = Color.GREEN;
                break;
            default:
                color = flag ? Color.white : Color.black;
                break;
        }
        return color;
    }

    public void renderPotions(MatrixStack matrixStack) {
        float posX = potionStatus.getX();
        float posY = potionStatus.getY();
        int roundDegree = 4;
        int headerHeight = 14;
        int padding = 5;
        int offset = 10;
        int maxNameWidth = 0;

        // This first pass only measures. Effects whose isShowIcon is false are skipped here and in
        // the drawing loop, so the width and the rows cover the same effects.
        for (EffectInstance p : mc.player.getActivePotionEffects()) {
            if (p.isShowIcon()) {
                String effectName = I18n.format(p.getEffectName());
                int nameWidth = (int) Fonts.fonts[12].getStringWidth(effectName);
                maxNameWidth = Math.max(maxNameWidth, nameWidth);
            }
        }

        // A sample duration string whose leading spaces reserve a gap between the name column and
        // the duration column.
        String exampleDurationText = "     00:00";
        int durationTextWidth = (int) Fonts.fonts[12].getStringWidth(exampleDurationText);
        int minWidth = 65;
        // The content width plus four paddings, floored at 65. For example, a name width of 40 and
        // a duration width of 30 give 40 + 30 + 20 = 90. With no effects, maxNameWidth is 0, so
        // the floor of 65 decides unless the duration width alone exceeds 45.
        int width = maxNameWidth + durationTextWidth + 4 * padding;
        width = Math.max(width, minWidth);

        int firstColor = ColorUtil.getColor(0.0F);
        int secondColor = ColorUtil.getColor(90.0F);
        // The target comes from the previous frame's row count, so 3 effects give 3 * 10 = 30.
        float height = entryCount * offset;
        animatedHeight = DrawUtil.lerp(animatedHeight, height, 10.0F);

        // Both outlines have the same size, since padding / 2f equals 2.5, but different corner
        // radii. Their four corner colors are taken from ColorUtil at 0, 90, 180 and 360.
        RectRenderer.drawRoundedRect(posX, posY, width, headerHeight + animatedHeight + padding / 2f, 10, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));
        RectRenderer.drawRoundedRect(posX, posY, width, animatedHeight + headerHeight + (float) 2.5, roundDegree - 1, firstColor, secondColor, ColorUtil.getColor(180.0F), ColorUtil.getColor(360.0F));

        fadeTimer.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
        int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), fadeTimer.getValue());
        int backgroundColor2 = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), fadeTimer.getValue());

        // The header and body rects are rounded on complementary corner pairs of the Vector4f and
        // meet at posY + headerHeight, so together they form one rounded box.
        RectRenderer.drawRoundedRect(potionStatus.getX(), posY, width, headerHeight, new Vector4f(roundDegree, 0.0F, roundDegree, 0.0F), backgroundColor);
        Fonts.fonts[14].drawCenteredString(matrixStack, TextUtil.gradient("Potions", firstColor, secondColor), potionStatus.getX() + width / 2f, posY + (float) 5.5, firstColor);
        RectRenderer.drawRoundedRect(posX, posY + headerHeight, width, animatedHeight + padding / 2f, new Vector4f(0.0F, roundDegree, 0.0F, roundDegree), backgroundColor);

        // clip the entries to the animated panel bounds
        GlStateStack.push();
        // The clip height follows animatedHeight, so rows beyond a still-growing body stay hidden
        // until the animation catches up.
        GlStateStack.scissor(posX, posY, width, headerHeight + animatedHeight + padding / 2f);

        int index = 0;
        for (EffectInstance p : mc.player.getActivePotionEffects()) {
            if (p.isShowIcon()) {
                String durationText = EffectUtils.getPotionDurationString(p, 1f);
                String effectName = I18n.format(p.getEffectName());
                // The amplifier counts from 0 and the shown level from 1. Amplifier 1 gives level
                // 2, which potionColor draws in red.
                int potionLevel = p.getAmplifier() + 1;
                Color levelColor = potionColor(potionLevel);
                // Effects with no entry in the hud's potionIcons map still get their text row but
                // no icon.
                ResourceLocation potionTexture = ClientCore.moduleManager.hud.potionIcons.get(p.getPotion());

                if (potionTexture != null) {
                    mc.getTextureManager().bindTexture(potionTexture);
                    // Each row starts at posY + 14 + 5 + index * 10. The 10 by 10 icon is lifted 4
                    // above that so it lines up with the text.
                    DrawUtil.drawTintedImage(potionTexture, posX + 2, posY + headerHeight + padding + index * offset + (float) -4, 10, 10, -1);
                }

                String displayText = effectName + " ";
                String levelText = String.valueOf(potionLevel);

                Fonts.fonts[13].drawString(matrixStack, displayText, posX + padding + 8, posY + headerHeight + padding + index * offset, backgroundColor2);
                // The level is placed at padding + 10 plus the width of the bare name. That is 2
                // past where the name starts, so the trailing space in displayText is not
                // measured.
                Fonts.fonts[13].drawStringWithShadow(matrixStack, TextUtil.gradient(levelText, levelColor.getRGB(), levelColor.getRGB()), posX + padding + 10 + Fonts.fonts[13].getStringWidth(effectName), posY + headerHeight + padding + index * offset, levelColor.getRGB());
                // The duration is centered 8 in from the right edge, which keeps it inside the
                // column reserved by the sample string.
                Fonts.fonts[13].drawCenteredString(matrixStack, TextUtil.gradient(durationText, firstColor, secondColor), posX + width - padding + (float) -3, posY + headerHeight + padding + index * offset + 1, firstColor);

                index++;
            }
        }

        // Clears the scissor set above, then pop restores the GL state saved by the earlier push.
        GlStateStack.unset();
        GlStateStack.pop();

        // Saved for the next frame's target height and for the panel height below.
        entryCount = index;
        double visibility = cursorFade.getValue();
        // a panel on the right half of the screen shows the mirrored cursor hint
        boolean isFlip = posX > window.getScaledWidth() / 2.0f;

        // The cursor image appears only while the theme's cursor setting is on and chat is open,
        // with alpha from cursorFade.
        if (!isFlip) {
            if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), posX + 0, posY + 3, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), visibility));
            }
        } else {
            if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), posX + width - 23, posY + 3, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), visibility));
            }
        }

        potionStatus.setWidth(width);
        // Uses the raw row count rather than animatedHeight, so 3 effects give 30 + 14 + 3 = 47
        // right away.
        potionStatus.setHeight(entryCount * offset + headerHeight + 3);
    }

    /**
     * Pairs a short label with a color: NONE has an empty label and -1, and VANISHED has "V" in an
     * rgba red.
     */
    public enum Status {
        NONE("", -1),
        VANISHED("V", ColorUtil.rgba(254, 68, 68, 255));

        public final String label;
        public final int color;

        Status(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}
