package net.elravan.expr;

/**
 * Gives the argument types a function expects for the given arguments.
 */
public interface ExpressionExpander {
    /**
     * If the returned length differs from exprs.length, the parser rejects the call for its
     * argument count.
     */
    ValueType[] expand(Expression[] exprs);
}
