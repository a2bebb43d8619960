/*
 * Memoizes a float expression: the first evaluate computes the source and stores the result, and
 * later calls return it unchanged until reset clears the flag so the next evaluate recomputes.
 */
package net.elravan.expr;

public class CachedFloatExpression implements Resettable, FloatExpression {
    private final FloatExpression source;
    /**
     * False before the first evaluate and after each reset; the stored value is meaningful only
     * while this is true.
     */
    private boolean computed;
    private float value;

    public CachedFloatExpression(FloatExpression source) {
        this.source = source;
    }

    @Override
    public float evaluate() {
        if (!this.computed) {
            this.value = this.source.evaluate();
            this.computed = true;
        }

        return this.value;
    }

    @Override
    public void reset() {
        this.computed = false;
    }

    @Override
    public ValueType getType() {
        return ValueType.FLOAT;
    }

    @Override
    public String toString() {
        return "cached(" + this.source + ")";
    }
}
