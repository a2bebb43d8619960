package net.elravan.expr;

/**
 * A node of a parsed expression; its type tells which evaluate() the node has.
 */
public interface Expression {
    /**
     * BooleanExpression and FloatExpression make this return BOOL and FLOAT by default.
     */
    ValueType getType();
}
