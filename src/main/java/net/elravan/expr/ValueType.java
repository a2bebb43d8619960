package net.elravan.expr;

/**
 * FLOAT_ARRAY is the result type of vec3 and vec4, and the parser builds a FloatArrayCall for it.
 */
public enum ValueType {
    FLOAT,
    BOOL,
    FLOAT_ARRAY
}
