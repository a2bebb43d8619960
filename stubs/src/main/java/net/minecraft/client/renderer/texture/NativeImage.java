/* Stand-in for the game (Minecraft 1.16.5): an image in memory, one int per pixel. */
package net.minecraft.client.renderer.texture;

import java.nio.IntBuffer;

public class NativeImage {
    private final int width;
    private final int height;
    private final IntBuffer pixels;

    public NativeImage(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        // useStb is ignored, and pixels sit in a heap buffer, not native memory.
        this.pixels = IntBuffer.allocate(width * height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The pixels, row by row, as a buffer positioned at the first one. */
    public IntBuffer getPixelBuffer() {
        return pixels.duplicate();
    }
}
