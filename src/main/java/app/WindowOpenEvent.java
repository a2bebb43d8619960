package app;

/**
 * Created and started by Client.init as ClientCore.secondaryInstance; nothing reads it yet.
 */
public class WindowOpenEvent {
    /**
     * Does nothing, so calling it has no effect.
     */
    public void init() {
    }
}
