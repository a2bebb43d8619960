package net.elravan;

import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.world.ClientWorld;

/**
 * A lightmap taken from a colormap image at least 32 pixels wide. Columns 0 to 15 hold the colour
 * of block light levels 0 to 15 and columns 16 to 31 those of sky light; the row is chosen by the
 * torch flicker for block light and by the daylight for sky light.
 */
public class LightMap
{
    private final int[] colors;
    private final int width;
    private final int height;

    public LightMap(NativeImage colormap)
    {
        this.width = colormap.getWidth();
        this.height = colormap.getHeight();
        this.colors = new int[this.width * this.height];
        // Pixels are read row by row, so the colour at column c of row y is at y * width + c.
        colormap.getPixelBuffer().get(this.colors);
    }

    /**
     * Fills the 16x16 lightmap, indexed sky level * 16 + block level. Returns false and leaves it
     * unchanged when the colormap is too small.
     */
    public boolean updateLightmap(ClientWorld world, float torchFlickerX, int[] lmColors, boolean nightvision)
    {
        if (this.width < 32 || this.height < 1 || lmColors.length < 256)
        {
            return false;
        }

        int skyRow = this.getRow(world.getSunBrightness(1.0F)) * this.width;
        int blockRow = this.getRow(torchFlickerX) * this.width;

        for (int sky = 0; sky < 16; ++sky)
        {
            // Sky colours start at column 16 of the chosen row.
            int skyColor = this.colors[skyRow + 16 + sky];

            for (int block = 0; block < 16; ++block)
            {
                int blockColor = this.colors[blockRow + block];
                // Channels are added and capped at 255, so 200 + 100 gives 255.
                int r = Math.min((skyColor >> 16 & 255) + (blockColor >> 16 & 255), 255);
                int g = Math.min((skyColor >> 8 & 255) + (blockColor >> 8 & 255), 255);
                int b = Math.min((skyColor & 255) + (blockColor & 255), 255);

                if (nightvision)
                {
                    // Brightened until the strongest channel is full.
                    float scale = 255.0F / Math.max(Math.max(r, g), Math.max(b, 1));
                    r = (int)(r * scale);
                    g = (int)(g * scale);
                    b = (int)(b * scale);
                }

                // The top byte is set to 255, making every entry fully opaque.
                lmColors[sky * 16 + block] = -16777216 | r << 16 | g << 8 | b;
            }
        }

        return true;
    }

    private int getRow(float value)
    {
        // Values from 0 to 1 map onto rows 0 to height - 1. With a height of 32, 0.5 gives 15.5,
        // which truncates to 15. A one-row image always gives row 0.
        return (int)(Config.clamp(value, 0.0F, 1.0F) * (this.height - 1));
    }
}
