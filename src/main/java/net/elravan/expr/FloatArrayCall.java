/*
 * Adapts a function type and its argument expressions to the float-array expression interface,
 * recomputing the array through the function type on every evaluate call.
 */
package net.elravan.expr;

public class FloatArrayCall implements FloatArrayExpr {
    private final FunctionType functionType;
    private final Expression[] arguments;

    public FloatArrayCall(FunctionType functionType, Expression[] arguments) {
        this.functionType = functionType;
        this.arguments = arguments;
    }

    @Override
    public float[] evaluate() {
        return this.functionType.evaluateArray(this.arguments);
    }

    @Override
    public String toString() {
        return this.functionType + "()";
    }
}
