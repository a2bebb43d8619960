/* Stand-in for the game (Minecraft 1.16.5): math helpers. */
package net.minecraft.util.math;

public class MathHelper {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * These are exact here; the game's sin and cos read a lookup table, so their results differ
     * slightly.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static double lerp(double pct, double start, double end) {
        return start + pct * (end - start);
    }

    public static float cos(double value) {
        return (float) Math.cos(value);
    }

    public static float sin(double value) {
        return (float) Math.sin(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }
}
