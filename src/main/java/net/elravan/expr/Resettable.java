package net.elravan.expr;

/**
 * Contract for expressions with stored state that a caller clears by calling reset, as the cached
 * float expression does.
 */
public interface Resettable {
    void reset();
}
