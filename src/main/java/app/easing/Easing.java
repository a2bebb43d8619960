package app.easing;

/**
 * Represents an easing, which is a function that
 * maps an input to a scaled output based on a fixed
 * formula.
 *
 */
@FunctionalInterface
public interface Easing {

    /**
     * Maps an input value to an eased output value.
     */
    double ease(double original);

}
