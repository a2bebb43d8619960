/*
 * Produces lightmap colours by blending clear, rain and thunder LightMap outputs according to the
 * world's rain and thunder strength. updateLightmap copies the image pixels into an int array,
 * lets updateLightmapColors fill or blend it, and writes it back only on success. Each map renders
 * into the next free array, and the blend helpers mix those arrays channel by channel into the
 * first one. With no weather maps, in the Nether or End, or in clear weather, only the clear map
 * runs.
 */
package net.elravan;

import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.world.ClientWorld;
import net.elravan.util.DimensionUtils;

public class LightmapBlender
{
    private final LightMap lightMap;
    private final LightMap lightMapRain;
    private final LightMap lightMapThunder;
    /**
     * Scratch outputs for the second and third map rendered, reused across calls and resized to
     * the lightmap length.
     */
    private int[] rainColors = new int[0];
    private int[] thunderColors = new int[0];
    /**
     * Reused copy of the image pixels, reallocated only when the pixel count changes.
     */
    private int[] lightColors = new int[0];

    public LightmapBlender(LightMap lightMap, LightMap lightMapRain, LightMap lightMapThunder)
    {
        // If either weather map is given, the missing rain map falls back to the clear map and the
        // missing thunder map to the rain map; with both null they stay null and only the clear
        // map is used.
        if (lightMapRain != null || lightMapThunder != null)
        {
            if (lightMapRain == null)
            {
                lightMapRain = lightMap;
            }

            if (lightMapThunder == null)
            {
                lightMapThunder = lightMapRain;
            }
        }

        this.lightMap = lightMap;
        this.lightMapRain = lightMapRain;
        this.lightMapThunder = lightMapThunder;
    }

    public boolean updateLightmap(ClientWorld world, float torchFlickerX, NativeImage lmColorsImage, boolean nightvision, float partialTicks)
    {
        int pixelCount = lmColorsImage.getWidth() * lmColorsImage.getHeight();

        if (this.lightColors.length != pixelCount)
        {
            this.lightColors = new int[pixelCount];
        }

        lmColorsImage.getPixelBuffer().get(this.lightColors);
        boolean updated = this.updateLightmapColors(world, torchFlickerX, this.lightColors, nightvision, partialTicks);

        if (updated)
        {
            // The image is rewritten only when the update returns true; otherwise it stays as it
            // was.
            lmColorsImage.getPixelBuffer().put(this.lightColors);
        }

        return updated;
    }

    public boolean updateLightmapColors(ClientWorld world, float torchFlickerX, int[] lmColors, boolean nightvision, float partialTicks)
    {
        if (this.lightMapRain == null && this.lightMapThunder == null)
        {
            return this.lightMap.updateLightmap(world, torchFlickerX, lmColors, nightvision);
        }
        else if (!DimensionUtils.isNether(world) && !DimensionUtils.isEnd(world))
        {
            float rainStrength = world.getRainStrength(partialTicks);
            float thunderStrength = world.getThunderStrength(partialTicks);
            // Strengths at or below 1e-4 count as none.
            float epsilon = 1.0E-4F;
            boolean rainActive = rainStrength > epsilon;
            boolean thunderActive = thunderStrength > epsilon;

            if (!rainActive && !thunderActive)
            {
                return this.lightMap.updateLightmap(world, torchFlickerX, lmColors, nightvision);
            }
            else
            {
                if (rainStrength > 0.0F)
                {
                    // Thunder is scaled relative to rain. The weights (1 - r) + (r - t) + t add to
                    // 1; past t = r rain drops out and thunder keeps r. For example, rain 0.5 and
                    // thunder 0.25 give t = 0.5, with clear 0.5, rain 0.0 and thunder 0.5.
                    thunderStrength /= rainStrength;
                }

                // Example with rain 0.8 and thunder 0.4: thunder becomes 0.5, giving clear 0.2,
                // rain 0.3 and thunder min(0.5, 0.8) = 0.5.
                float clearWeight = 1.0F - rainStrength;
                float rainWeight = rainStrength - thunderStrength;

                if (this.rainColors.length != lmColors.length)
                {
                    this.rainColors = new int[lmColors.length];
                    this.thunderColors = new int[lmColors.length];
                }

                // count is the next free slot, and a map that is weighted in and renders writes
                // there, so the first such map lands in lmColors and the blend result ends up
                // there too.
                int count = 0;
                int[][] colorSets = new int[][] {lmColors, this.rainColors, this.thunderColors};
                float[] weights = new float[3];

                if (clearWeight > epsilon && this.lightMap.updateLightmap(world, torchFlickerX, colorSets[count], nightvision))
                {
                    weights[count] = clearWeight;
                    ++count;
                }

                if (rainWeight > epsilon && this.lightMapRain != null && this.lightMapRain.updateLightmap(world, torchFlickerX, colorSets[count], nightvision))
                {
                    weights[count] = rainWeight;
                    ++count;
                }

                if (thunderStrength > epsilon && this.lightMapThunder != null && this.lightMapThunder.updateLightmap(world, torchFlickerX, colorSets[count], nightvision))
                {
                    weights[count] = Math.min(thunderStrength, rainStrength);
                    ++count;
                }

                // With one map rendered, its colours are already in lmColors and are returned
                // unweighted.
                if (count == 2)
                {
                    return this.blendTwoColors(colorSets[0], weights[0], colorSets[1], weights[1]);
                }
                else
                {
                    return count != 3 || this.blendThreeColors(colorSets[0], weights[0], colorSets[1], weights[1], colorSets[2], weights[2]);
                }
            }
        }
        else
        {
            return this.lightMap.updateLightmap(world, torchFlickerX, lmColors, nightvision);
        }
    }

    private boolean blendTwoColors(int[] cols0, float br0, int[] cols1, float br1)
    {
        // On mismatched lengths nothing is blended and cols0 keeps the first map's colours.
        if (cols1.length != cols0.length)
        {
            return false;
        }
        else
        {
            for (int index = 0; index < cols0.length; ++index)
            {
                int c0 = cols0[index];
                int r0 = c0 >> 16 & 255;
                int g0 = c0 >> 8 & 255;
                int b0 = c0 & 255;
                int c1 = cols1[index];
                int r1 = c1 >> 16 & 255;
                int g1 = c1 >> 8 & 255;
                int b1 = c1 & 255;
                // Channels are weighted and truncated; red 200 at 0.5 and 100 at 0.5 gives 150.
                int r = (int)(r0 * br0 + r1 * br1);
                int g = (int)(g0 * br0 + g1 * br1);
                int b = (int)(b0 * br0 + b1 * br1);
                // Sets the top byte to all ones and packs the channels back into bits 16, 8 and 0.
                cols0[index] = -16777216 | r << 16 | g << 8 | b;
            }

            return true;
        }
    }

    private boolean blendThreeColors(int[] cols0, float br0, int[] cols1, float br1, int[] cols2, float br2)
    {
        // All three arrays must match in length; otherwise it returns false and cols0 keeps the
        // first map's colours.
        if (cols1.length == cols0.length && cols2.length == cols0.length)
        {
            for (int index = 0; index < cols0.length; ++index)
            {
                int c0 = cols0[index];
                int r0 = c0 >> 16 & 255;
                int g0 = c0 >> 8 & 255;
                int b0 = c0 & 255;
                int c1 = cols1[index];
                int r1 = c1 >> 16 & 255;
                int g1 = c1 >> 8 & 255;
                int b1 = c1 & 255;
                int c2 = cols2[index];
                int r2 = c2 >> 16 & 255;
                int g2 = c2 >> 8 & 255;
                int b2 = c2 & 255;
                int r = (int)(r0 * br0 + r1 * br1 + r2 * br2);
                int g = (int)(g0 * br0 + g1 * br1 + g2 * br2);
                int b = (int)(b0 * br0 + b1 * br1 + b2 * br2);
                cols0[index] = -16777216 | r << 16 | g << 8 | b;
            }

            return true;
        }
        else
        {
            return false;
        }
    }
}
