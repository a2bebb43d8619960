package app.module.impl.render;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2;
import net.minecraft.client.renderer.entity.u80d6u5b50u64cdu4f60u9019u500bu50b7u5bb3u7684u5a4au5b50u7d50u675fu4e86;
import net.minecraft.entity.u8482u683cu723e;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

import app.config.ClientCore;
import app.module.Category;
import app.clickgui.module.Module2;
import app.module.ModuleInfo;
import app.util.animation.Direction;
import app.blur.Color2;
import app.util.render.RenderUtil;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {

    /**
     * Must be non-null before renderHeldItems or renderArmor is called.
     */
    u8482u683cu723e target = null;
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");

    public static float getDamage(u8482u683cu723e target) {
        // Subtracting the partial tick smooths the countdown between ticks, and it is skipped at
        // zero so the result never goes below 0. For example, hurtTime 10 at partial 0.5 gives
        // 9.5.
        return target.hurtTime - (target.hurtTime != 0 ? GameClient.timer.renderPartialTicks : 0.0F);
    }

    public static float getDamageScale(u8482u683cu723e target) {
        // Dividing by 10 maps hurtTime onto roughly 0 to 1, so 9.5 gives 0.95.
        return getDamage(target) / 10.0f;
    }

    public void renderEntity(u8482u683cu723e entity, float posX, float posY, float width, float height) {
        if (entity != null) {
            u80d6u5b50u64cdu4f60u9019u500bu50b7u5bb3u7684u5a4au5b50u7d50u675fu4e86<u8482u683cu723e> entityRenderer = GameClient.getRenderManager().吉普賽人操了我的雞巴(entity);
            // Draws the 8x8 region at (8,8) of a 64x64 texture, which on a player skin is the
            // face.
            drawHurtOverlay(entityRenderer.getEntityTexture(entity), posX, posY, 8, 8, 8, 8, width, height, 64, 64, entity);
        }
    }

    // Draws the texture region tinted red while the target is hurt
    public void drawHurtOverlay(ResourceLocation res, float x, float y,
                                float u, float v, float w, float h,
                                float width, float height,
                                float file_width, float file_height,
                                u8482u683cu723e target) {
        GL11.glPushMatrix();
        GL11.glEnable(3042);
        GameClient.getTextureManager().bindTexture(res);
        // Same value as getDamageScale. Green and blue fall to about 0 right after a hit, leaving
        // red, and return to 1 once hurtTime reaches 0.
        float f = (target.hurtTime - (target.hurtTime != 0 ? GameClient.timer.renderPartialTicks : 0.0F)) / 10.0F;
        GL11.glColor4f(1.0f, 1.0f - f, 1.0f - f, 1.0f);
        net.minecraft.client.gui.u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2.drawScaledCustomSizeModalRect(x, y, u, v, w, h, width, height, file_width, file_height);
        // Restore white so later draws are not tinted.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();
    }

    private void renderHeldItems(float x, float y) {
        List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(target.getHeldItemMainhand(), target.getHeldItemOffhand()));
        AtomicReference<Float> stackX = new AtomicReference<>(x);
        items.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> {
            // getAndAccumulate returns the old x and then adds 12, so stacks sit at x, x+12 and so
            // on. Empty stacks are filtered out first, so they leave no gap.
            RenderUtil.renderItem(stack, stackX.getAndAccumulate(12f, Float::sum), y, true, true, .6f);
        });
    }

    private void renderArmor(float x, float y) {
        List<ItemStack> items = new ArrayList<>();
        // Head to feet, drawn left to right.
        items.add(target.getItemStackFromSlot(net.minecraft.inventory.u8569u5a66u5abdu5abd_2.HEAD));
        items.add(target.getItemStackFromSlot(net.minecraft.inventory.u8569u5a66u5abdu5abd_2.CHEST));
        items.add(target.getItemStackFromSlot(net.minecraft.inventory.u8569u5a66u5abdu5abd_2.LEGS));
        items.add(target.getItemStackFromSlot(net.minecraft.inventory.u8569u5a66u5abdu5abd_2.FEET));
        AtomicReference<Float> stackX = new AtomicReference<>(x);
        items.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> {
            RenderUtil.renderItem(stack, stackX.getAndAccumulate(12f, Float::sum), y, true, true, .6f);
        });
    }

    // Prefers the locked target, then the local player while the screen is open; animates in only for those
    private u8482u683cu723e chooseTarget(u8482u683cu723e e) {
        u8482u683cu723e target = e;
        if (ClientCore.instance.instance.getLockedTarget() != null) {
            target = ClientCore.instance.instance.getLockedTarget();
            eventHandler.setDirection(Direction.FORWARDS);
        } else if (GameClient.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
            target = GameClient.player;
            eventHandler.setDirection(Direction.FORWARDS);
        } else {
            // The entity passed in is still returned, so it can be drawn while the animation plays
            // backwards.
            eventHandler.setDirection(Direction.BACKWARDS);
        }
        return target;
    }

    public enum Status {
        NONE("", -1),
        VANISHED("V", Color2.fromRgba(0xfe, 0x44, 0x44, 0xff));

        public final String label;
        public final int color;

        Status(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}
