package net.elravan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Static helpers shared by the engine code: null-safe comparison, parsing, arrays, streams and
 * the warning log.
 */
public class ArrayFormatter
{
    public static boolean equals(Object a, Object b)
    {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Gives def when the text is null or not an integer.
     */
    public static int parseInt(String str, int def)
    {
        try
        {
            return str == null ? def : Integer.parseInt(str.trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    public static void warn(String message)
    {
        System.out.println("[WARN] " + message);
    }

    public static String readStream(InputStream in, String charset) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(charset);
    }

    /**
     * A new array of the same component type with the element appended.
     */
    public static Object[] addElement(Object[] arr, Object el)
    {
        Object[] res = Arrays.copyOf(arr, arr.length + 1);
        res[arr.length] = el;
        return res;
    }

    public static float clamp(float val, float min, float max)
    {
        return val < min ? min : (val > max ? max : val);
    }

    public static String arrayToString(Object[] arr)
    {
        return arr == null ? "" : Arrays.toString(arr);
    }

    /**
     * Drops the "§x" formatting codes; null gives an empty string.
     */
    public static String stripColors(String str)
    {
        return str == null ? "" : str.replaceAll("§.", "");
    }
}
