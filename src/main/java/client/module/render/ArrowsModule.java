/*
 * Draws an arrow for each world entity other than the local player that passes the `entity.ma`
 * check. It runs on 2D render events and places each arrow on a circle around the screen centre,
 * at the entity's bearing relative to the player's yaw. The circle radius is a field kept between
 * frames. It stays fixed at 50 while option 0 of settingGroup is on; otherwise it eases toward 100
 * while sprinting and toward 50 when not. Friends get colorSetting's colour and everyone else a
 * colour-preset colour keyed by entity id; option 1 hides the distance label.
 */
package client.module.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import app.config.ClientCore;
import app.event.CancellableEvent;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import app.clickgui.module.moduleinfo.app.ColorSetting;
import app.blur.RenderUtil;
import app.util.font.Fonts;

@ModuleInfo(name = "Arrows", category = Category.Render)
public class ArrowsModule extends Module2 {
    /**
     * Packed ARGB int from Color.getRGB, default opaque green, used only for entities whose name
     * the friend manager reports as a friend.
     */
    public ColorSetting colorSetting = new ColorSetting("Цвет друзей", new Color(0, 255, 0, 255).getRGB());

    /**
     * Index 0 on pins the radius at 50 and index 1 on suppresses the distance label; both start
     * on.
     */
    final MultiBoxSetting settingGroup = new MultiBoxSetting("Убрать",
            new BooleanValue("Динамичность", true),
            new BooleanValue("Показ дистанций", true));

    public ArrowsModule() {
        addSettings(settingGroup, colorSetting);
    }

    /**
     * Kept across frames so the easing below can converge over several frames; starts at 50.
     */
    private double radius = 50;

    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof RenderEvent render) {
            if (render.isRender2D()) {
                if (settingGroup.isOptionOn(0)) {
                    radius = 50;
                } else {
                    double targetRadius = Minecraft.getInstance().player.isSprinting() ? 100 : 50;
                    // Each frame closes 10% of the remaining gap, so from 50 toward 100 it goes
                    // 55, then 59.5, approaching the target without landing on it; the speed
                    // depends on frame rate.
                    radius += (targetRadius - radius) * 0.1;
                }

                for (Entity entity : Minecraft.getInstance().world.getAllEntities()) {
                    if (entity != Minecraft.getInstance().player && entity.ma) {
                        // Interpolates between last-tick and current position by partial ticks,
                        // then subtracts the camera position, giving camera-relative x and z;
                        // height is ignored because the arrow lies on a flat circle.
                        double x = entity.lastTickPosX + (entity.getPosX() - entity.lastTickPosX) * Minecraft.getInstance().getRenderPartialTicks() -
                                Minecraft.getInstance().getRenderManager().info.getProjectedView().getX();
                        double z = entity.lastTickPosZ + (entity.getPosZ() - entity.lastTickPosZ) * Minecraft.getInstance().getRenderPartialTicks() -
                                Minecraft.getInstance().getRenderManager().info.getProjectedView().getZ();

                        // The player's rotationYaw value is in degrees and is converted to radians here.
                        double cos = MathHelper.cos(Minecraft.getInstance().player.rotationYaw * (Math.PI / 180));
                        double sin = MathHelper.sin(Minecraft.getInstance().player.rotationYaw * (Math.PI / 180));
                        // Rotates the offset into the player's view frame before atan2. For
                        // example, at yaw 0 with the entity at offset x 0, z 10, rotX is 0 and
                        // rotY is -10, so the angle is -90 and the arrow sits radius pixels above
                        // centre, since screen y grows downward.
                        double rotY = -(z * cos - x * sin);
                        double rotX = -(x * cos + z * sin);
                        float angle = (float) (Math.atan2(rotY, rotX) * 180 / Math.PI);

                        // This places the arrow on a circle of the current radius around (getScaledWidth()/2,
                        // getScaledHeight()/2). An angle of 0 puts it radius pixels to the right of that
                        // centre.
                        double x2 = radius * MathHelper.cos(Math.toRadians(angle)) + render.window.getScaledWidth() / 2f;
                        double y2 = radius * MathHelper.sin(Math.toRadians(angle)) + render.window.getScaledHeight() / 2f;

                        // Moves the origin to the arrow point and turns local x toward the entity,
                        // so the label and texture below are laid out in arrow space; popMatrix
                        // restores the previous matrix for the next entity.
                        GlStateManager.pushMatrix();
                        GlStateManager.disableBlend();
                        GlStateManager.translated(x2, y2, 0);
                        GlStateManager.rotatef(angle, 0, 0, 1);

                        if (!settingGroup.isOptionOn(1)) {
                            // The label uses its own fresh stack turned 90 degrees about Z and is
                            // drawn at offset (5.5, 5), showing the player-to-entity distance to
                            // one decimal, e.g. "12.3m".
                            MatrixStack matrixStack = new MatrixStack();
                            matrixStack.push();
                            matrixStack.translate(0, 0, 0);
                            matrixStack.rotate(Vector3f.ZP.rotationDegrees(90.0F));
                            Fonts.fonts[14].drawString(matrixStack, String.format("%.1f", Minecraft.getInstance().player.getDistance(entity)) + "m", 5.5, 5, new Color(255, 255, 255, 180).getRGB());
                            matrixStack.pop();
                        }

                        // Friends are matched by display-name string; anyone else gets the preset
                        // style's colour for its entity id.
                        int clr = ClientCore.friendManager.isFriend(entity.getName().getString()) ? colorSetting.get() : ClientCore.colorPresets.getStyle().getColor(entity.getEntityId());

                        // A 16 by 16 texture drawn at (-4, -2) in the rotated arrow space and
                        // tinted with clr.
                        RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/arrows.png"), -4, -2, 16, 16, clr);
                        GlStateManager.enableBlend();
                        GlStateManager.popMatrix();
                    }
                }
            }
        }
    }
}
