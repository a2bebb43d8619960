package client.module.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import app.TestClient;
import app.TestWorld;
import app.blur.Color2;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.PointOfView;

class TargetEspTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void colouredModeTintsTheHandOnlyInFirstPerson() {
        TestClient.start();
        TargetEsp glassHand = TestWorld.enable(TargetEsp.class);
        glassHand.getSettings().forEach(s -> ((app.module.Events.app2.ModeSetting) s).setMode("Цветной"));

        mc.gameSettings.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        GL11.glColor4f(0, 0, 0, 1);
        Main.frame(mc, 0);
        assertArrayEquals(new float[] {0, 0, 0, 1}, colour(), 0.01f);

        mc.gameSettings.setPointOfView(PointOfView.FIRST_PERSON);
        Main.frame(mc, 0);
        Color from = new Color(Color2.getColor(0f)), to = new Color(Color2.getColor(90f));
        float red = colour()[0] * 255;
        assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
        float low = Math.min(from.getRed(), to.getRed()) - 2, high = Math.max(from.getRed(), to.getRed()) + 2;
        assertEquals(true, red >= low && red <= high, red + " not between " + low + " and " + high);
    }

    private static float[] colour() {
        float[] rgba = new float[4];
        GL11.glGetFloatv(GL11.GL_CURRENT_COLOR, rgba);
        return rgba;
    }
}
