/*
 * Checks third-person camera placement through the client's key and frame entry points: the camera
 * sits 4 blocks from the eyes, a wall pulls it in, and with CameraNoClip on it ignores the wall.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import app.TestWorld;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

class CameraNoClipTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void inThirdPersonTheCameraStopsBeforeAWallUnlessNoClipIsOn() {
        TestWorld.create();
        Main.onKey(GLFW.GLFW_KEY_F5, 0, GLFW.GLFW_PRESS, 0);
        Main.frame(mc, 0);
        // facing +Z, the camera stands 4 blocks behind the eyes
        assertEquals(-3.5, mc.gameRenderer.getActiveRenderInfo().getProjectedView().z, 0.01);

        // A stone wall at z -2, from x -1 to 1 and y 64 to 66, stands between the eyes and the
        // camera.
        TestWorld.fill(-1, 64, -2, 1, 66, -2, Blocks.STONE.getDefaultState());
        Main.frame(mc, 0);
        // The camera stops at about z -1, the wall's face towards the player.
        assertEquals(-1, mc.gameRenderer.getActiveRenderInfo().getProjectedView().z, 0.1);

        TestWorld.enable(CameraNoClip.class);
        Main.frame(mc, 0);
        assertEquals(-3.5, mc.gameRenderer.getActiveRenderInfo().getProjectedView().z, 0.01);

        // the second F5 turns the camera round in front of the player
        Main.onKey(GLFW.GLFW_KEY_F5, 0, GLFW.GLFW_PRESS, 0);
        Main.frame(mc, 0);
        // In front the camera sits 4 blocks the other way: 0.5 + 4 = 4.5.
        assertEquals(4.5, mc.gameRenderer.getActiveRenderInfo().getProjectedView().z, 0.01);
    }
}
