package app.modules.impl.movement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import app.TestWorld;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;

class TimerTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void walkingOnTheMovementKeysSpendsTheChargeAndStandingStillGivesItBack() {
        ClientPlayerEntity player = TestWorld.create();
        Timer timer = TestWorld.enable(Timer.class);
        player.rotationYaw = 90;
        Main.onKey(GLFW.GLFW_KEY_W, 0, GLFW.GLFW_PRESS, 0);
        Main.tick(mc);
        Main.tick(mc);
        // facing -X, two ticks at walking speed
        assertEquals(0.5 - 2 * 0.21585, player.getPosX(), 1e-6);
        assertEquals(0.5, player.getPosZ(), 1e-6);
        assertTrue(timer.getProgress() > 0);

        Main.onKey(GLFW.GLFW_KEY_W, 0, GLFW.GLFW_RELEASE, 0);
        Main.tick(mc);
        Main.tick(mc);
        assertEquals(0, timer.getProgress());
    }
}
