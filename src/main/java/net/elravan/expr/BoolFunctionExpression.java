/*
 * Adapts a function type and its argument expressions to the boolean expression interface,
 * delegating every evaluate call to the function type's boolean evaluation without caching.
 */
package net.elravan.expr;

public class BoolFunctionExpression implements BooleanExpression {
    private final FunctionType functionType;
    private final Expression[] arguments;

    public BoolFunctionExpression(FunctionType functionType, Expression[] arguments) {
        this.functionType = functionType;
        this.arguments = arguments;
    }

    @Override
    public boolean evaluate() {
        return this.functionType.evaluateBool(this.arguments);
    }

    @Override
    public String toString() {
        // Prints only the function name with empty parentheses; the arguments are not shown.
        return this.functionType + "()";
    }
}
