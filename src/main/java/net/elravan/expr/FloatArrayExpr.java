/*
 * Float-array expression type whose getType is fixed to FLOAT_ARRAY, so implementers supply only
 * evaluate.
 */
package net.elravan.expr;

public interface FloatArrayExpr extends Expression {
    float[] evaluate();

    @Override
    default ValueType getType() {
        return ValueType.FLOAT_ARRAY;
    }
}
