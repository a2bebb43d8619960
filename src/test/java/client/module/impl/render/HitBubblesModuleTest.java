package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.hook.Module;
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
        mc.player.rotationYaw = 180;
        Entity zombie = null;
        for (Entity entity : mc.world.C())
            zombie = entity;
        EventDispatcher.onEvent(new Module(zombie));

        // facing -Z, between the player and the zombie, near eye height: right of the centre
        Thread.sleep(500);
        int half = litAroundTheBubble();
        assertTrue(half > 50, "drawn a quarter of the way");
        Thread.sleep(500);
        assertTrue(litAroundTheBubble() > half, "grown");
        EventDispatcher.onEvent(new ClearEvent());
        assertEquals(0, litAroundTheBubble(), "a world change clears it");

        EventDispatcher.onEvent(new Module(zombie));
        Thread.sleep(2000);
        assertEquals(0, litAroundTheBubble(), "gone after two seconds");
    }

    private int litAroundTheBubble() {
        Main.frame(mc, 1);
        int sky = GlTestContext.pixel(5, 5), lit = 0;
        for (int x = 485; x < 565; x += 2)
            for (int y = 210; y < 290; y += 2)
                if (GlTestContext.pixel(x, y) != sky)
                    lit++;
        return lit;
    }
}
