package app.timing;

/**
 * One step of a ScriptSequence.
 */
@FunctionalInterface
public interface Action {
    void perform();
}
