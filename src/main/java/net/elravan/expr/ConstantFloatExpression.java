/*
 * Float expression that returns the value fixed at construction.
 */
package net.elravan.expr;

public class ConstantFloatExpression implements FloatExpression {
    private final float value;

    public ConstantFloatExpression(float value) {
        this.value = value;
    }

    @Override
    public float evaluate() {
        return this.value;
    }

    @Override
    public String toString() {
        // Concatenation uses Java's float formatting, so 2.0F prints as 2.0.
        return "" + this.value;
    }
}
