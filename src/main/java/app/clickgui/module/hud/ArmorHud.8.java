package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.client.u6afbu6843u4fddu8b77;
import net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2;
import net.minecraft.entity.u8482u683cu723e;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;

import app.Main;
import app.clickgui.Category;
import app.clickgui.module.Module2;
import app.clickgui.ModuleInfo;
import app.clickgui.module.schedule.ModuleEntry;
import app.config.ClientCore;
import app.event.impl.render.RenderEvent;
import app.blur.GlStateStack;
import app.util.TextUtil;
import app.blur.RenderUtil.ColorUtil;
import app.blur.RectRenderer;
import app.util.font.Fonts;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {

    u6afbu6843u4fddu8b77 gui;
    u8482u683cu723e target = null;
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");

    float width, height;

    /**
     * Splits seconds into minutes and remainder. For example, 125 becomes "2 м 5 сек".
     */
    private String formatTime(long seconds) {
        long mins = seconds / 60;
        long remainingSecs = seconds % 60;
        return String.format("%d м %d сек", mins, remainingSecs);
    }

    public enum ArmorStatus {
        /**
         * NONE has an empty label and color -1.
         */
        NONE("", -1),
        VANISHED("V", ColorUtil.rgba(254, 68, 68, 255));

        public final String label;
        public final int color;

        ArmorStatus(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    private void renderArmor(RenderEvent e) {

        MatrixStack matrixStack = new MatrixStack();

        float x = this.position.getX();
        float y = this.position.getY();
        final float fontHeight = 7f;
        final float baseGap = 5f;

        // Eases toward 1 while altTheme is on, blending the text and background colors between
        // white and black.
        this.timer.animate(Main.getInstance().altTheme ? 1.0 : 0.0);
        final int color = angleColor(Color.white.getRGB(), Color.black.getRGB(), this.timer.getVisibility());
        final int color2 = angleColor(Color.black.getRGB(), Color.white.getRGB(), this.timer.getVisibility());
        RectRenderer.drawGradientRound(x, y, width, height - 3f, 10, ColorUtil.angle(0), ColorUtil.angle(90), ColorUtil.angle(180), ColorUtil.angle(360));
        RectRenderer.drawGradientRound(x, y, width, height - 3f, 2.5f, ColorUtil.angle(0), ColorUtil.angle(90), ColorUtil.angle(180), ColorUtil.angle(360));
        RectRenderer.drawRound(x + -.2f, y, width + .5f, height - 3f, 2.5f, color2);
        GlStateStack.push();
        // clip everything below to the panel bounds
        GlStateStack.setArea(x, y, width, height);

        String titleText = "FTSchedules";
        Fonts.settings[14].drawCenteredText(matrixStack, TextUtil.gradient(titleText, ColorUtil.angle(0), ColorUtil.angle(90)), x + width / 2 , y + baseGap + 1, ColorUtil.angle(0));
        y += fontHeight + baseGap * 2;

        float maxLineWidth = Fonts.settings[14].getWidth(titleText) + baseGap * 2;
        float currentLines = fontHeight + baseGap * 2;

        List<ModuleEntry> schedules =  registry.getSchedules();

        float marginWithCenter = 40.f;

        y += 3;
        for (ModuleEntry entry : schedules) {
            // Only entries under 10000 seconds are listed. Each listed row adds fontHeight +
            // baseGap (12) to the height.
            if(entry.getTime() < 10000) {
                String centerStr = String.format("/an%s", entry.getId());
                String timeStr = formatTime(entry.getTime());

                float currentX = x + width / 2 - marginWithCenter / 2;
                float currentX2 = x + width / 2 + marginWithCenter / 2;

                Fonts.settings[14].drawText(matrixStack, centerStr, currentX + -10, y + 1, color);
                Fonts.settings[14].drawCenteredText(matrixStack, TextUtil.gradient(timeStr, ColorUtil.angle(0), ColorUtil.angle(90)), currentX2 + 3, y + 1, ColorUtil.angle(0));
                y += fontHeight + baseGap;
                currentLines += fontHeight + baseGap;
                // Any visible entry forces the panel to at least 90 wide, whatever the text width.
                maxLineWidth = Math.max(maxLineWidth, 90);
            }
        }
        // The clip area is cleared before popping, so the cursor image drawn below is not limited
        // to the panel.
        GlStateStack.unset();

        GlStateStack.pop();

        double alphaCursor = cursorAnimation.getVisibility();
        // The cursor image and its x offset depend on which half of the window the panel starts
        // in. Here y is already below the last row.
        boolean offset = x > mainWindow.cU() / 2.0F;
        if (!offset) {
            if (ClientCore.instance.moduleManager.cursor.isEnabled() && GameClient.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), x + 0, y - 20, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), alphaCursor));
            }
        } else {
            if (ClientCore.instance.moduleManager.cursor.isEnabled() && GameClient.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), x + 40, y - 20, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), alphaCursor));
            }
        }

        // Panel size is computed after drawing, so the background and clip above use the size from
        // the previous frame. The width is never below 65.
        width = Math.max(maxLineWidth, 65);
        height = currentLines + 2.5f;

        this.position.setWidth(width);
        this.position.setHeight(height);
    }

    private void drawItems(RenderEvent eventRender) {
        int totems = 0;

        for (int i = 0; i < GameClient.player.inventory.getSizeInventory(); i++) {
            ItemStack s = GameClient.player.inventory.getStackInSlot(i);
            if (s.getItem() == Items.TOTEM_OF_UNDYING) totems++;
        }

        float centerX = eventRender.screen.cW() / 2.0F;
        float animationHeight = hotbarAnimation.getValue().floatValue();
        // Lifts the row by the hotbar animation only while interface option 7 is selected.
        float offset = GameClient.getMainWindow().cY() + 9 - Fonts.settings[15].getFontHeight() - (ClientCore.instance.moduleManager.interfaceModule.isSelected(7) ? animationHeight : 0);

        // The presence check reads a different list from the one the count loops over.
        boolean totemInInv = GameClient.player.inventory.櫻桃保護.stream().map(ItemStack::getItem).toList().contains(Items.TOTEM_OF_UNDYING);
        // When a totem is present, armor starts 5 further left, and each piece moves 15 further
        // left. The totem then takes the next free spot.
        int off = totemInInv ? 5 : 0;
        if (GameClient.player.dB()) {
            offset += 14F;
        }

        for (ItemStack s : GameClient.player.inventory.armorInventory) {
            drawStack(s,
                    centerX - off + 74 * (GameClient.吉普賽人操了我的雞巴_17.bRw / 2.0F),
                    offset - 56 * (GameClient.吉普賽人操了我的雞巴_17.bRw / 2.0F), null, false);
            off += 15;
        }

        // totem counter after the armor pieces
        if (totemInInv) {
            drawStack(new ItemStack(Items.TOTEM_OF_UNDYING),
                    centerX - off + 73 * (GameClient.吉普賽人操了我的雞巴_17.bRw / 2.0F),
                    offset - 56 * (GameClient.吉普賽人操了我的雞巴_17.bRw / 2.0F), String.valueOf(totems), false);
        }
    }

    public static void drawStack(ItemStack stack, double x, double y, String string, boolean sus) {
        // The translation must be undone afterward, or every later GUI draw would be shifted.
        RenderSystem.translated(x, y, 0);
        GameClient.getItemRenderer().renderItemAndEffectIntoGUI(stack, 0, 0);
        // When sus is true, the overlay (count text) is skipped.
        if (!sus)
            GameClient.getItemRenderer().renderItemOverlayIntoGUI(GameClient.fontRenderer, stack, 0, 0, string);
        RenderSystem.translated(-x, -y, 0);
    }

}
