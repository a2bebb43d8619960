/*
 * Builds a LightmapBlender from three 32-pixel colormaps in the order clear, rain and thunder.
 * Each colormap holds the given blue value in its sky-light half and zero in its block-light half.
 * The test runs updateLightmap into a 16 by 16 lightmap at several rain and thunder strengths and
 * reads the blue of one pixel. Every expected value fits the weights 1 − rain for the clear map,
 * the smaller of thunder and rain for the thunder map, and the remainder for the rain map. The
 * Nether ignores weather, and a null thunder map falls back to the rain map.
 */
package net.elravan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class LightmapBlenderTest {
    /** A colormap whose sky light has the given blue value and whose block light is black. */
    private static LightMap map(int skyBlue) {
        NativeImage colormap = new NativeImage(32, 1, false);
        int[] pixels = new int[32];
        // Pixels 16 to 31 are the sky-light half; pixels 0 to 15 stay 0, so block light adds
        // nothing to the blend.
        Arrays.fill(pixels, 16, 32, skyBlue);
        colormap.getPixelBuffer().put(pixels);
        return new LightMap(colormap);
    }

    private static int blue(LightmapBlender blender, ClientWorld world, float rain, float thunder) {
        world.setRainStrength(rain);
        world.setThunderStrength(thunder);
        NativeImage lightmap = new NativeImage(16, 16, false);
        // The call must report that it wrote the lightmap; otherwise the pixel read below would
        // still be the blank image.
        assertTrue(blender.updateLightmap(world, 0.0F, lightmap, false, 1.0F));
        // Pixel 37 is row 2, column 5 of the 16 by 16 map, and its low byte is the value compared.
        return lightmap.getPixelBuffer().get(37) & 255;
    }

    @Test
    void weatherBlendsTheLightmaps() {
        LightmapBlender blender = new LightmapBlender(map(100), map(50), map(0));
        ClientWorld overworld = new ClientWorld(World.OVERWORLD);
        assertEquals(100, blue(blender, overworld, 0.0F, 0.0F));
        // Rain 0.5: 0.5 × 100 + 0.5 × 50 = 75.
        assertEquals(75, blue(blender, overworld, 0.5F, 0.0F));
        // Rain 1 and thunder 0.5: 0 × 100 + 0.5 × 50 + 0.5 × 0 = 25.
        assertEquals(25, blue(blender, overworld, 1.0F, 0.5F));
        // Rain 0.8 and thunder 0.5: 0.2 × 100 + 0.3 × 50 + 0.5 × 0 = 35.
        assertEquals(35, blue(blender, overworld, 0.8F, 0.5F));
        // Rain 0.5 and thunder 1: thunder weighs only 0.5, so 0.5 × 200 + 0 × 100 + 0.5 × 200 =
        // 200. If thunder took its full strength, the result would not be 200.
        assertEquals(200, blue(new LightmapBlender(map(200), map(100), map(200)), overworld, 0.5F, 1.0F), "full thunder while the rain fades in");
        assertEquals(100, blue(blender, new ClientWorld(World.THE_NETHER), 1.0F, 1.0F));
        assertEquals(50, blue(new LightmapBlender(map(100), map(50), null), overworld, 1.0F, 1.0F), "thunder falls back to rain");
    }
}
