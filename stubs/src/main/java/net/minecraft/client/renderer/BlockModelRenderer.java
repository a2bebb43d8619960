/* Stand-in for the game (Minecraft 1.16.5): the block model renderer. */
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    /** Ambient occlusion values of one face. */
    public static class AmbientOcclusionFace {
        public final float[] vertexColorMultiplier = new float[4];
        public final int[] vertexBrightness = new int[4];
    }
}
