package app.module.impl.movement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app.events.EventKeyPress;
import app.event.app2.events.EventUpdate;
import app.event.impl.movement.MotionEvent;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;

class ChunkAnimatorModuleTest {
    @Test
    void funTimeFloatsAndSpeedsUpInWaterAndHoldsJumpReleased() {
        ClientPlayerEntity player = TestWorld.create();
        TestWorld.fill(0, 63, 0, 0, 65, 0, Blocks.WATER.getDefaultState());
        player.inWater = true;
        player.movementInput.moveForward = 1;
        player.setMotion(0.2, 0, 0);
        TestWorld.enable(ChunkAnimatorModule.class);

        EventDispatcher.onEvent(new EventUpdate());
        assertEquals(0.1, player.getMotion().y, 1e-6);
        assertEquals(0.2 * 1.012F, player.getMotion().x, 1e-6);

        Minecraft.getInstance().gameSettings.keyBindJump.setPressed(true);
        EventKeyPress jump = new EventKeyPress(Minecraft.getInstance().gameSettings.keyBindJump.getKey().getKeyCode());
        EventDispatcher.onEvent(jump);
        assertFalse(Minecraft.getInstance().gameSettings.keyBindJump.isKeyDown());
        assertTrue(jump.isCancelled());
    }

    @Test
    void matrixKeepsThePlayerOnTheSurfaceAndBoostsEverySecondTick() {
        ClientPlayerEntity player = TestWorld.create();
        TestWorld.fill(0, 63, 0, 0, 63, 0, Blocks.WATER.getDefaultState());
        player.movementInput.moveForward = 1;
        TestWorld.enable(ChunkAnimatorModule.class).mode.setMode("Matrix");

        player.setPosition(0.5, 63.95, 0.5);
        MotionEvent first = new MotionEvent(0, 0, true);
        EventDispatcher.onEvent(first);
        assertEquals(64.0, player.getPosY(), 1e-9);
        assertEquals(0.032, player.getMotion().y, 1e-6);
        assertFalse(first.isOnGround());
        assertEquals(0, player.getMotion().z, 1e-9);

        player.setPosition(0.5, 63.95, 0.5);
        EventDispatcher.onEvent(new MotionEvent(0, 0, true));
        assertEquals(0.6, player.getMotion().z, 1e-6);
    }
}
