/* Stand-in for the game (Minecraft 1.16.5): the block model renderer (BlockModelRenderer). */
package net.minecraft.client.renderer;

public class u5409u666eu8cfdu4ebau5728u5589u56a8u91ccu6ec5u7d55u4e86_2 {
    /** Ambient occlusion values of one face (AmbientOcclusionFace). */
    public static class u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2 {
        public final float[] vertexColorMultiplier = new float[4];
        public final int[] vertexBrightness = new int[4];
    }
}
