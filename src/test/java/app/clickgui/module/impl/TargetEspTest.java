/*
 * Tests TargetEsp against KillAura in a test world. A zombie placed two blocks from the player
 * becomes KillAura's target on a tick, and TargetEsp picks it up during render passes. frames()
 * fires one world-render event and one 2D render event with the camera where the test placed it.
 * The second test renders a full frame and scans the screen for the drawn mark.
 */
package app.clickgui.module.impl;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.RenderEvent;
import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.events.TickEvent;
import app.events.RenderWorldEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;

class TargetEspTest {
    /**
     * Runs one frame of both render passes. The camera at 0.5, 65.62, 0.5 matches the position the
     * tests set on the active render info.
     */
    private static void frames() {
        Minecraft mc = Minecraft.getInstance();
        EventDispatcher.onEvent(new RenderWorldEvent(new MatrixStack(), new Matrix4f(), mc.gameRenderer.getActiveRenderInfo(), mc.worldRenderer, 1, 0, 0.5, 65.62, 0.5));
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), 1, mc.getMainWindow(), RenderEvent.Type.RENDER_2D));
    }

    @Test
    void marksKillAurasTargetUntilItsFadeEndsAfterTheTargetIsLost() throws InterruptedException {
        Minecraft mc = Minecraft.getInstance();
        TestWorld.create();
        mc.gameRenderer.getActiveRenderInfo().setPosition(new Vector3d(0.5, 65.62, 0.5), 0, 0);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, mc.world);
        zombie.setPosition(0.5, 64, 2.5);
        mc.world.addEntity(2, zombie);
        KillAura aura = TestWorld.enable(KillAura.class);
        TargetEsp esp = TestWorld.enable(TargetEsp.class);

        EventDispatcher.onEvent(new TickEvent());
        assertSame(zombie, aura.target);
        // In each mode TargetEsp must pick up KillAura's target within a single frame.
        for (String mode : new String[]{"Нурик", "Души", "Пончик"}) {
            esp.mode.setMode(mode);
            frames();
            assertSame(zombie, esp.target, mode);
        }

        esp.mode.setMode("Нурик");
        // Moving the zombie to z 12.5 puts it 12 blocks away, out of KillAura's range, so the next
        // tick clears its target.
        zombie.setPosition(0.5, 64, 12.5);
        EventDispatcher.onEvent(new TickEvent());
        assertNull(aura.target, "out of range");
        frames();
        assertSame(zombie, esp.target, "kept while the mark fades");
        // After 600 ms and two more frames the fade has run out and the mark drops its target.
        Thread.sleep(600);
        frames();
        frames();
        assertNull(esp.target);
    }

    @Test
    void soulsCircleTheTargetInTheWorldPass() {
        Minecraft mc = Minecraft.getInstance();
        // The player and the zombie stand two blocks apart along z, at x 20.5.
        TestWorld.create().setPosition(20.5, 64, 0.5);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, mc.world);
        zombie.setPosition(20.5, 64, 2.5);
        mc.world.addEntity(2, zombie);
        TestWorld.enable(KillAura.class);
        TargetEsp esp = TestWorld.enable(TargetEsp.class);
        esp.mode.setMode("Души");
        esp.fadeAnim.setValue(1); // its fade-in run
        // an opaque image in place of the blank placeholder
        mc.getTextureManager().bindTexture(new ResourceLocation("KwishClient/images/circ.png"));
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1, 1, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, new int[] {-1});

        EventDispatcher.onEvent(new TickEvent());
        // Main.frame draws a whole frame, so the world pass draws the mode's images into the GL
        // context.
        Main.frame(mc, 1);
        // the target stands 2 blocks ahead; its souls show below the middle of the view
        int sky = GlTestContext.pixel(0, 240);
        boolean drawn = false;
        for (int y = 240; y < 480; y += 8)
            for (int x = 327; x < 527; x += 8)
                drawn |= GlTestContext.pixel(x, y) != sky;
        assertTrue(drawn);
    }
}
