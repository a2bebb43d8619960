/*
 * Clamps value into min..max; the value is the last argument.
 */
package app.timing.misc;

public class NumberUtil {
    public static double clamp(double min, double max, double value) {
        return Math.max(min, Math.min(max, value));
    }
}
