package app.module.player.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.RenderEvent;
import app.TestWorld;
import app.event.EventDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

class RadarModuleTest {
    private static void frame() {
        GlTestContext.clear();
        Minecraft mc = Minecraft.getInstance();
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), 1, mc.getMainWindow(), RenderEvent.Type.RENDER_2D));
    }

    @Test
    void drawsADotPerPlayerAndMobTurnedWithThePlayer() {
        Minecraft mc = Minecraft.getInstance();
        ClientPlayerEntity player = TestWorld.create();
        mc.timer.partialTicks = 1;
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, mc.world);
        mob.setPosition(20.5, 64, 0.5);
        mc.world.addEntity(2, mob);
        LivingEntity southEast = new LivingEntity(EntityType.ZOMBIE, mc.world);
        southEast.setPosition(30.5, 64, 30.5);
        mc.world.addEntity(3, southEast);
        RadarModule radar = TestWorld.enable(RadarModule.class);
        int x = (int) radar.panel.getX() + 45, y = (int) radar.panel.getY() + 45;

        // light theme: white map, black dots; facing south, the mob 20 blocks east shows on the left
        frame();
        assertEquals(0, GlTestContext.pixel(x, y), "the player in the middle");
        assertEquals(0, GlTestContext.pixel(x - 20, y), "the mob");
        assertEquals(0, GlTestContext.pixel(x - 30, y - 30), "the mob toward +X and +Z");
        assertEquals(0xFFFFFF, GlTestContext.pixel(x + 20, y));

        // facing west, the mob is behind: below the middle
        player.rotationYaw = 90;
        frame();
        assertEquals(0xFFFFFF, GlTestContext.pixel(x - 20, y));
        assertEquals(0, GlTestContext.pixel(x, y + 20));
    }
}
