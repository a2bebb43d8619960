/*
 * Static HUD helpers that read client state: horizontal speed text, ping as a number or text, the
 * server address, item and player-head drawing, and a module list ordered by rendered name width.
 */
package app.render.api;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import app.config.ClientCore;
import app.clickgui.module.Module2;
import app.timing.GameAccess;
import app.blur.RenderUtil;
import app.notify.util.res.TextRenderer;

public class HudUtil implements GameAccess {
    public static String formatSpeed() {
        // This is the horizontal distance since the last reported position, times partialTicks and
        // 20. A 0.5 block step with partialTicks 1.0 gives "10.00", and the default locale sets
        // the decimal mark.
        return String.format("%.2f", Math.hypot(mc.player.getPosX() - mc.player.lastReportedPosX, mc.player.getPosZ() - mc.player.lastReportedPosZ) * mc.timer.partialTicks * 20.0);
    }

    public static void renderItem(ItemStack stack, float x, float y, boolean withoutOverlay, boolean scale, float scaleValue) {
        // The push/pop pair keeps the translate and scale from leaking into later rendering, and
        // scaling after the translate scales around (x, y).
        RenderSystem.pushMatrix();
        RenderSystem.translatef(x, y, 0.0f);
        if (scale) {
            GL11.glScaled(scaleValue, scaleValue, scaleValue);
        }
        mc.getItemRenderer().renderItemIntoGUI(stack, 0, 0);
        // Count and durability overlays are drawn only when this flag is true.
        if (withoutOverlay) {
            mc.getItemRenderer().renderItemOverlays(mc.fontRenderer, stack, 0, 0);
        }
        RenderSystem.popMatrix();
    }


    public static int getPing() {
        // Returns 0 when the tab list has no entry for the local player.
        return mc.player.connection.getPlayerInfo(mc.player.getUniqueID()) != null ? mc.player.connection.getPlayerInfo(mc.player.getUniqueID()).getResponseTime() : 0;
    }

    public static String getPingText() {
        if (mc.player.connection == null)
            return "0";
        if (mc.player.getUniqueID() == null)
            return "0";
        NetworkPlayerInfo playerInfo = mc.player.connection.getPlayerInfo(mc.player.getUniqueID());
        if (playerInfo == null)
            return "0";
        int ping = playerInfo.getResponseTime();
        // Prints the whole-millisecond ping with one decimal, so 45 becomes "45.0".
        return String.format("%.1f", Double.valueOf(ping));
    }

    public static String getServerIp() {
        return mc.getCurrentServerData() != null && mc.getCurrentServerData().ip != null && !mc.isSingleplayer() ? mc.getCurrentServerData().ip : "";
    }

    public static List<Module2> getSortedModules(TextRenderer font) {
        // Sorting a copy leaves the manager's own list order untouched, and the 4.0 added to both
        // widths does not change the order.
        List<Module2> modules = new ArrayList<>(ClientCore.moduleManager.getModules());
        // widest names first
        modules.sort((o1, o2) -> {
            float width1 = font.getStringWidth(o1.name) + 4.0f;
            float width2 = font.getStringWidth(o2.name) + 4.0f;
            return Float.compare(width2, width1);
        });
        return modules;
    }

    public static void drawPlayerHead(float x, float y, float width, float height, float radius, AbstractClientPlayerEntity target) {
        ResourceLocation skin = target.getLocationSkin();
        mc.getTextureManager().bindTexture(skin);
        RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, radius, 1.0f);
    }
}
