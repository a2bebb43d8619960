/*
 * An expression node giving a number, typed FLOAT.
 */
package net.elravan.expr;

public interface FloatExpression extends Expression {
    float evaluate();

    @Override
    default ValueType getType() {
        return ValueType.FLOAT;
    }
}
