/*
 * Draws a target HUD for one living entity. chooseTarget stores the entity to show in the shared
 * target field and sets the fade direction. renderHeldItems and renderArmor then read that field
 * without a null check, so chooseTarget must run first and must leave a non-null target.
 * renderEntity draws an entity texture region tinted red in step with its hurt countdown.
 */
package app.module.impl.render;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.config.ClientCore;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import anim.easing.internal.core.Direction;
import app.blur.Color2;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {

    LivingEntity target = null;
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");

    /**
     * Subtracts the partial tick only while hurtTime is nonzero, so the countdown moves smoothly
     * between ticks without going below zero; for example, hurtTime 10 at partial 0.4 gives 9.6.
     */
    public static float getDamage(LivingEntity target) {
        return target.hurtTime - (target.hurtTime != 0 ? mc.getRenderPartialTicks() : 0.0F);
    }

    /**
     * Dividing by 10 maps a hurtTime of 10 to about 1.0, falling toward 0 as the hurt countdown
     * runs out.
     */
    public static float getDamageScale(LivingEntity target) {
        return getDamage(target) / 10.0f;
    }

    /**
     * A null entity draws nothing; otherwise the 8 by 8 region at (8, 8) of a 64 by 64 texture is
     * drawn scaled to width by height.
     */
    public void renderEntity(LivingEntity entity, float posX, float posY, float width, float height) {
        if (entity != null) {
            EntityRenderer<LivingEntity> entityRenderer = mc.getRenderManager().getRenderer(entity);
            drawHurtOverlay(entityRenderer.getEntityTexture(entity), posX, posY, 8, 8, 8, 8, width, height, 64, 64, entity);
        }
    }

    // Draws the texture region tinted red while the target is hurt
    public void drawHurtOverlay(ResourceLocation res, float x, float y,
                                float u, float v, float w, float h,
                                float width, float height,
                                float textureWidth, float textureHeight,
                                LivingEntity target) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        mc.getTextureManager().bindTexture(res);
        // Uses the same formula as getDamageScale; at f = 0.5 the colour is (1, 0.5, 0.5), halving
        // green and blue so the texture looks redder.
        float f = (target.hurtTime - (target.hurtTime != 0 ? mc.getRenderPartialTicks() : 0.0F)) / 10.0F;
        GL11.glColor4f(1.0f, 1.0f - f, 1.0f - f, 1.0f);
        // The casts truncate every float position and size toward zero.
        AbstractGui.blit(new MatrixStack(), (int) x, (int) y, (int) width, (int) height, u, v, (int) w, (int) h, (int) textureWidth, (int) textureHeight);
        // Resets the colour to white so later draws are not left tinted.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();
    }

    public void renderHeldItems(float x, float y) {
        // Main hand comes before off hand; empty stacks are filtered out, so the remaining items
        // pack to the left.
        List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(target.getHeldItemMainhand(), target.getHeldItemOffhand()));
        // The lambda cannot change a captured local, so the cursor lives in an AtomicReference.
        // getAndAccumulate returns the old value before adding 12, placing items at x, x + 12 and
        // so on.
        AtomicReference<Float> stackX = new AtomicReference<>(x);
        items.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> {
            app.render.api.HudUtil.renderItem(stack, stackX.getAndAccumulate(12f, Float::sum), y, true, true, .6f);
        });
    }

    /**
     * Order is head, chest, legs, feet, with the same 12-unit spacing and no gaps for empty slots.
     */
    public void renderArmor(float x, float y) {
        List<ItemStack> items = new ArrayList<>();
        items.add(target.getItemStackFromSlot(EquipmentSlotType.HEAD));
        items.add(target.getItemStackFromSlot(EquipmentSlotType.CHEST));
        items.add(target.getItemStackFromSlot(EquipmentSlotType.LEGS));
        items.add(target.getItemStackFromSlot(EquipmentSlotType.FEET));
        AtomicReference<Float> stackX = new AtomicReference<>(x);
        items.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> {
            app.render.api.HudUtil.renderItem(stack, stackX.getAndAccumulate(12f, Float::sum), y, true, true, .6f);
        });
    }

    // Prefers the locked target, then the local player while the screen is open; animates in only for those
    /**
     * The target HUD's fade: forwards while there is a target to show, backwards otherwise.
     */
    public final app.clickgui.animation.easing.SmoothStepAnimation fade = new app.clickgui.animation.easing.SmoothStepAnimation(300, 1.0);

    /**
     * The aura target wins over the chat screen. Otherwise e is still stored and returned while
     * the fade runs backwards.
     */
    public LivingEntity chooseTarget(LivingEntity e) {
        target = e;
        if (ClientCore.moduleManager.aura.target != null) {
            target = ClientCore.moduleManager.aura.target;
            fade.setDirection(Direction.FORWARDS);
        } else if (mc.currentScreen instanceof ChatScreen) {
            target = mc.player;
            fade.setDirection(Direction.FORWARDS);
        } else {
            fade.setDirection(Direction.BACKWARDS);
        }
        return target;
    }

    /**
     * NONE carries an empty label and the colour value -1; VANISHED carries "V" with the colour
     * built from rgba(0xfe, 0x44, 0x44, 0xff).
     */
    public enum Status {
        NONE("", -1),
        VANISHED("V", Color2.rgba(0xfe, 0x44, 0x44, 0xff));

        public final String label;
        public final int color;

        Status(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}
