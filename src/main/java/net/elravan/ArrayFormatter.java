package net.elravan;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2;
import net.minecraft.util.math.BlockPos;

/**
 * Shared helpers of the engine code and the render options it reads.
 */
public class ArrayFormatter
{
    /** Dynamic lights refresh at most twice a second. */
    public static boolean dynamicLightsFast = false;
    /** The lagometer labels its lines as frame times in ms instead of frame rates. */
    public static boolean showFrameTime = false;
    /** Grass-like blocks show their top texture on the sides. */
    public static boolean betterGrass = false;
    public static boolean connectedTextures = true;
    /** Block faces are turned and mirrored at random per position. */
    public static boolean naturalTextures = false;
    /** Faces between leaves of one kind are hidden. */
    public static boolean smartLeaves = false;

    public static boolean shouldDelay()
    {
        return dynamicLightsFast;
    }

    public static boolean isAlternate()
    {
        return showFrameTime;
    }

    public static boolean isOverridesEnabled()
    {
        return betterGrass;
    }

    public static boolean isCtmEnabled()
    {
        return connectedTextures;
    }

    public static boolean isQuadTransformEnabled()
    {
        return naturalTextures;
    }

    public static boolean isFancyLeaves()
    {
        return smartLeaves;
    }

    public static float clamp(float value, float min, float max)
    {
        return value < min ? min : Math.min(value, max);
    }

    public static Minecraft getInstance()
    {
        return Minecraft.getInstance();
    }

    public static GameSettings getSettings()
    {
        return getInstance().gameSettings;
    }

    public static u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2 getTextureAtlas()
    {
        return getInstance().getModelManager().getAtlasTexture(u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2.LOCATION_BLOCKS_TEXTURE);
    }

    /**
     * A well-mixed number for a block position and a salt, the same on every run.
     */
    public static int getPositionId(BlockPos pos, int salt)
    {
        int i = mix(salt + 37);
        i = mix(i + pos.getX());
        i = mix(i + pos.getZ());
        return mix(i + pos.getY());
    }

    private static int mix(int x)
    {
        x = (x ^ x >>> 16) * 0x7feb352d;
        x = (x ^ x >>> 15) * 0x846ca68b;
        return x ^ x >>> 16;
    }

    public static void warn(String message)
    {
        System.out.println("[WARN] " + message);
    }
}
