/*
 * Gives the shared Animation base an elastic ease-out that starts at 0, swings around 1 and
 * settles there. It is shaped by three values from the constructor: the sine period, a time
 * exponent and the decay mode.
 */
package app.clickgui.animation.easing;

import net.minecraft.util.math.MathHelper;

import anim.easing.internal.core.Animation;
import anim.easing.internal.core.Direction;

public class ElasticAnimation extends Animation {

    float elasticityAmount;
    float smoothness;
    boolean moreElastic;

    public ElasticAnimation(int ms, double endPoint, float elasticity, float smooth, boolean moreElasticity) {
        super(ms, endPoint);
        this.elasticityAmount = elasticity;
        this.smoothness = smooth;
        this.moreElastic = moreElasticity;
    }

    public ElasticAnimation(int ms, double endPoint, float elasticity, float smooth, boolean moreElasticity, Direction direction) {
        super(ms, endPoint, direction);
        this.elasticityAmount = elasticity;
        this.smoothness = smooth;
        this.moreElastic = moreElasticity;
    }

    // Elastic easing: exponentially decaying sine oscillation around 1
    @Override
    protected double ease(double x) {
        // Progress is raised to the power of smoothness before anything else, so smoothness 1
        // leaves time linear and larger values delay the motion.
        double x1 = Math.pow(x / duration, smoothness);
        // This is the sine period in normalized time: elasticityAmount 3 gives about 0.3, so one
        // swing lasts about a third of the duration.
        double elasticity = 0.1f * elasticityAmount;
        // At x1 = 0 the sine phase is -π/2, so the result is exactly 0; with moreElastic, sqrt(x1)
        // ≥ x1 on 0..1, so the envelope shrinks faster early on.
        return Math.pow(2, -10 * (moreElastic ? Math.sqrt(x1) : x1)) * MathHelper.sin((x1 - elasticity / 4) * (2 * Math.PI / elasticity)) + 1;
    }
}
