/*
 * Holds a static label and count shared by all callers, starting as null and zero.
 */
package app.timing;

public final class Config
{
    public static String label;
    public static int count;
}
