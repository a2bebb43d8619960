/*
 * Reads element 0 of the game's world projection matrix, which is the horizontal scale. With a 70°
 * field of view and an 854 by 480 window, focal = 1/tan(35°) ≈ 1.428, so the plain scale is 1.428
 * × 480/854 ≈ 0.803. Once ShaderRegistry is enabled, the window's aspect is replaced by the width
 * setting: the default gives 1.428/1.1 ≈ 1.298, and a width of 2 gives about 0.714.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.FloatBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;

import app.TestClient;
import app.TestWorld;
import net.minecraft.client.Minecraft;

class ShaderRegistryTest {
    @Test
    void aspectRatioWidthIsTheAspectOfTheWorldProjection() {
        TestClient.start();
        Minecraft.getInstance().getMainWindow().setSize(854, 480);
        double focal = 1 / Math.tan(Math.toRadians(35));
        assertEquals(focal * 480 / 854, xScale(), 1e-4);

        ShaderRegistry aspectRatio = TestWorld.enable(ShaderRegistry.class);
        assertEquals(focal / 1.1, xScale(), 1e-4);
        aspectRatio.width.setValue(2);
        assertEquals(focal / 2, xScale(), 1e-4);
    }

    private static float xScale() {
        Minecraft mc = Minecraft.getInstance();
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        // Asks for the matrix at partial ticks 0 with the field-of-view setting applied, then
        // writes it out in column order, where index 0 is the x scale.
        mc.gameRenderer.getProjectionMatrix(mc.gameRenderer.getActiveRenderInfo(), 0, true).write(matrix);
        return matrix.get(0);
    }
}
