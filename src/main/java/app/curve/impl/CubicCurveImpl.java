/*
 * Samples a cubic Bézier curve from the inherited endpoints and control points and returns only
 * the y component. A nested builder sets the control points on one shared curve instance.
 */
package app.curve.impl;

import app.curve.CubicCurve;
import app.curve.Vector2;

public class CubicCurveImpl extends CubicCurve{
    @Override
    public double evaluate(double t) {
        // sample from a cubic Bézier curve
        double dt = 1.0d - t;
        double dt2 = dt * dt;
        double t2 = t * t;

        // The four Bernstein weights come from these powers; at t = 0.5 they are 0.125, 0.375,
        // 0.375 and 0.125, summing to 1.
        return this.getStart().copy().multiply(dt2 * dt)
                .add(this.getControl1().copy().multiply(3.0 * dt2 * t))
                .add(this.getControl2().copy().multiply(3.0 * dt * t2))
                .add(this.getEnd().copy().multiply(t2 * t))
                .getY();

    }

    public static class Builder {
        private CubicCurveImpl curve;

        /**
         * Wraps an existing curve, so control1 and control2 change that curve in place.
         */
        public Builder(CubicCurveImpl curve) {
            this.curve = curve;
        }

        public Builder() {
            this.curve = new CubicCurveImpl();
        }

        public Builder control1(Vector2 point) {
            this.curve.setControl1(point);
            return this;
        }

        public Builder control2(Vector2 point) {
            this.curve.setControl2(point);
            return this;
        }

        /**
         * Returns the builder's own instance, so later control1/control2 calls on this builder
         * still change the curve already built.
         */
        public CubicCurveImpl build() {
            return this.curve;
        }
    }
}
