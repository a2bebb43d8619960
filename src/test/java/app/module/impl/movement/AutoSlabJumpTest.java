package app.module.impl.movement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import app.event.EventDispatcher;
import app.event.impl.movement.MotionEvent;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;

class AutoSlabJumpTest {
    @Test
    void onASlabMovingForwardItSprintJumpsAndBoostsUpToSpeedOne() throws InterruptedException {
        ClientPlayerEntity player = TestWorld.create();
        GameSettings options = Minecraft.getInstance().gameSettings;
        player.setPosition(0.5, 64.5, 0.5);
        player.setMotion(0.2, 0, 0);
        options.keyBindForward.setPressed(true);
        TestWorld.enable(AutoSlabJump.class);

        EventDispatcher.onEvent(new MotionEvent(player.rotationYaw, player.rotationPitch, true));
        assertTrue(options.keyBindSprint.isKeyDown());
        for (int waited = 0; options.keyBindSprint.isKeyDown() && waited < 2000; waited += 10)
            Thread.sleep(10);

        assertFalse(options.keyBindSprint.isKeyDown());
        assertEquals(0.42, player.getMotion().y, 1e-6);
        // 0.2 * 8.1 = 1.62, capped to 1
        assertEquals(1.0, player.getMotion().x, 1e-6);
        options.keyBindForward.setPressed(false);
    }
}
