package net.elravan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.math.BlockPos;

/**
 * Static helpers shared by the engine code: null-safe comparison, parsing, arrays, streams and
 * the warning log, plus the render options the engine code reads.
 */
public class Config
{
    /** Dynamic lights refresh at most twice a second. */
    public static boolean dynamicLightsFast = false;
    /** The lagometer labels its lines as frame times in ms instead of frame rates. */
    public static boolean showFrameTime = false;
    /** Grass-like blocks show their top texture on the sides. */
    public static boolean betterGrass = false;
    /**
     * Unlike the other options, on by default.
     */
    public static boolean connectedTextures = true;
    /** Block faces are turned and mirrored at random per position. */
    public static boolean naturalTextures = false;
    /** Faces between leaves of one kind are hidden. */
    public static boolean smartLeaves = false;

    public static boolean equals(Object a, Object b)
    {
        // Two nulls are equal; a null and a non-null never are.
        return a == b || a != null && a.equals(b);
    }

    /**
     * Gives def when the text is null or not an integer.
     */
    public static int parseInt(String str, int def)
    {
        try
        {
            // Surrounding spaces are trimmed first, so " 42 " gives 42.
            return str == null ? def : Integer.parseInt(str.trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    public static void warn(String message)
    {
        // Goes to standard output, not a logger.
        System.out.println("[WARN] " + message);
    }

    public static String readStream(InputStream in, String charset) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads to the end but leaves the stream open; the caller closes it.
        in.transferTo(out);
        // An unknown charset name throws UnsupportedEncodingException, an IOException.
        return out.toString(charset);
    }

    /**
     * A new array of the same component type with the element appended.
     */
    public static Object[] addElement(Object[] arr, Object el)
    {
        // Arrays.copyOf keeps the runtime component type, so an element of another type throws
        // ArrayStoreException.
        Object[] res = Arrays.copyOf(arr, arr.length + 1);
        res[arr.length] = el;
        return res;
    }

    public static float clamp(float val, float min, float max)
    {
        // NaN passes through unchanged, since both comparisons are false.
        return val < min ? min : (val > max ? max : val);
    }

    public static String arrayToString(Object[] arr)
    {
        // Null gives "" rather than "null".
        return arr == null ? "" : Arrays.toString(arr);
    }

    /**
     * Drops the "§x" formatting codes; null gives an empty string.
     */
    public static String stripColors(String str)
    {
        // A regex whose "." skips line breaks, so a § before a newline or at the end stays.
        return str == null ? "" : str.replaceAll("§.", "");
    }

    public static boolean isDynamicLightsFast()
    {
        return dynamicLightsFast;
    }

    public static boolean isShowFrameTime()
    {
        return showFrameTime;
    }

    public static boolean isBetterGrass()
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

    public static boolean isSmartLeaves()
    {
        return smartLeaves;
    }

    public static GameSettings getSettings()
    {
        return Minecraft.getInstance().gameSettings;
    }

    public static AtlasTexture getTextureAtlas()
    {
        return Minecraft.getInstance().getModelManager().getAtlasTexture(AtlasTexture.LOCATION_BLOCKS_TEXTURE);
    }

    /**
     * A well-mixed number for a block position and a salt, the same on every run.
     */
    public static int getPositionId(BlockPos pos, int salt)
    {
        // Coordinates go in one at a time in order x, z, y, so swapping x and z changes the id.
        // Different salts give unrelated ids for one position.
        int i = mix(salt + 37);
        i = mix(i + pos.getX());
        i = mix(i + pos.getZ());
        return mix(i + pos.getY());
    }

    private static int mix(int x)
    {
        // Each step xor-shifts and multiplies by an odd constant, both invertible on 32-bit ints,
        // so distinct inputs give distinct outputs. Overflow wraps as intended.
        x = (x ^ x >>> 16) * 0x7feb352d;
        x = (x ^ x >>> 15) * 0x846ca68b;
        return x ^ x >>> 16;
    }
}
