package app.timing.math;

import app.render.draw.DrawUtil;
import net.minecraft.util.math.MathHelper;

public class MathUtil {
    /** The value between last and current at the partial tick. */
    public static double interpolate(double partialTicks, double last, double current) {
        // Partial tick 0 gives last, 1 gives current; (0.5, 10, 20) gives 15.
        return last + (current - last) * partialTicks;
    }

    public static float lerp(float current, float target, float speed) {
        return DrawUtil.lerp(current, target, speed);
    }

    /** Where the angle stands between min and max, as 0 to 1 (clamped). */
    public static float clampAngle(float angle, float min, float max) {
        // Angle 45 between 0 and 90 gives 0.5; min equal to max gives NaN.
        return (MathHelper.clamp(angle, min, max) - min) / (max - min);
    }
}
