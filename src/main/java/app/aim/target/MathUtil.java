package app.aim.target;

public class MathUtil {

    /**
     * The multiple of step nearest to value.
     */
    public static double snap(double value, double step) {
        // For example, snap(7.3, 0.5) is 7.5. Math.round rounds halves up.
        return Math.round(value / step) * step;
    }

    /**
     * The argument order is min, max, then the value.
     */
    public static double clamp(double min, double max, double value) {
        return Math.max(min, Math.min(max, value));
    }
}
