/*
 * Produces a hit in two ways: once through a real left mouse press on a zombie under the
 * crosshair, and once through an AttackEvent dispatched directly. It then measures the bubble by
 * counting non-sky pixels over a grid after waiting wall-clock time. The bubble must be visible
 * after 500 ms and larger after 1000 ms. A ClearEvent must remove it, and a bubble from a
 * dispatched attack must be gone after 2000 ms.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.hook.AttackEvent;
import client.event.impl.world.ClearEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;

class HitBubblesModuleTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void aHitLeavesABubbleThatGrowsForTwoSecondsThenGoes() throws InterruptedException {
        TestClient.start();
        TestWorld.enable(HitBubblesModule.class);
        Entity zombie = null;
        // Keeps the last entity the world returns; that is the one the test treats as the zombie.
        for (Entity entity : mc.world.getAllEntities())
            zombie = entity;
        // a left click on the zombie under the crosshair, within reach facing -Z
        mc.player.rotationYaw = 180;
        mc.player.setPosition(2.5, 64, -3.7);
        Main.frame(mc, 1);
        // The press goes through the normal mouse input path, so the module sees the hit the way a
        // real click would produce it.
        Main.onMouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS);

        // between the player and the zombie, near eye height
        Thread.sleep(500);
        int half = litAroundTheBubble();
        assertTrue(half > 50, "drawn a quarter of the way");
        Thread.sleep(500);
        assertTrue(litAroundTheBubble() > half, "grown");
        // Dispatched straight to the listeners, with no frame or tick in between.
        EventDispatcher.onEvent(new ClearEvent());
        assertEquals(0, litAroundTheBubble(), "a world change clears it");

        // The second bubble bypasses the mouse entirely, so the two-second lifetime is tested on
        // its own.
        EventDispatcher.onEvent(new AttackEvent(zombie));
        Thread.sleep(2000);
        assertEquals(0, litAroundTheBubble(), "gone after two seconds");
    }

    /**
     * Renders one frame and samples every fourth pixel from x 247 to 583 and y 90 to 478. That is
     * 85 by 98 = 8330 points, and the method counts those that differ from the sky corner.
     */
    private int litAroundTheBubble() {
        Main.frame(mc, 1);
        int sky = GlTestContext.pixel(5, 5), lit = 0;
        for (int x = 247; x < 587; x += 4)
            for (int y = 90; y < 480; y += 4)
                if (GlTestContext.pixel(x, y) != sky)
                    lit++;
        return lit;
    }
}
