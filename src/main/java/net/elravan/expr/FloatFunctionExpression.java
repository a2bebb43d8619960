/*
 * Float expression that calls a function type on its argument expressions. SMOOTH gets special
 * handling: the raw value and its fade times are passed to the shared smoothing helper under an id
 * held by this instance, so each expression keeps its own smoothing state across calls.
 */
package net.elravan.expr;

import net.elravan.shaders.uniform.UniformSmoothing;

public class FloatFunctionExpression implements FloatExpression {
    private final FunctionType functionType;
    private final Expression[] arguments;
    /**
     * Stays -1 until the first smoothed evaluation allocates an id.
     */
    private int smoothId = -1;

    public FloatFunctionExpression(FunctionType functionType, Expression[] arguments) {
        this.functionType = functionType;
        this.arguments = arguments;
    }

    @Override
    public float evaluate() {
        Expression[] exprs = this.arguments;
        switch(this.functionType) {
            case SMOOTH:
                Expression expr0 = exprs[0];
                // A cached first argument skips this branch and falls through to the function
                // type's generic float evaluation.
                if (!(expr0 instanceof CachedFloatExpression)) {
                    float value = evaluateArgument(exprs, 0);
                    // The fade-in time defaults to 1.0 when absent, and the fade-out time defaults
                    // to the fade-in time, so one argument of 0.5 gives 0.5 for both.
                    float fadeIn = exprs.length > 1 ? evaluateArgument(exprs, 1) : 1.0F;
                    float fadeOut = exprs.length > 2 ? evaluateArgument(exprs, 2) : fadeIn;
                    // The id is allocated once per expression and reused on later calls
                    if (this.smoothId < 0) {
                        this.smoothId = UniformSmoothing.getNextId();
                    }

                    return UniformSmoothing.smooth(this.smoothId, value, fadeIn, fadeOut);
                }
        }

        return this.functionType.evaluateFloat(this.arguments);
    }

    private static float evaluateArgument(Expression[] arguments, int index) {
        // A non-float argument at this index fails with ClassCastException.
        FloatExpression expr = (FloatExpression)arguments[index];
        return expr.evaluate();
    }

    @Override
    public String toString() {
        return this.functionType + "()";
    }
}
