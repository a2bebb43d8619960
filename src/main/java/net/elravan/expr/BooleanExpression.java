/*
 * An expression node giving a truth value, typed BOOL.
 */
package net.elravan.expr;

public interface BooleanExpression extends Expression {
    boolean evaluate();

    @Override
    default ValueType getType() {
        return ValueType.BOOL;
    }
}
