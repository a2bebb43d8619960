package net.elravan.expr;

/**
 * Gives the expression a name in an expression text stands for, or null for an unknown name.
 */
public interface ExpressionResolver {
    /**
     * A null result makes the parser reject the name as unknown.
     */
    Expression resolve(String name);
}
