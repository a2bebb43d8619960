/*
 * Linear interpolation where fraction 0 gives from and 1 gives to.
 */
package app.timing.misc;

public class LerpUtil {
    public static Double lerp(double from, double to, double fraction) {
        return from + (to - from) * fraction;
    }
}
