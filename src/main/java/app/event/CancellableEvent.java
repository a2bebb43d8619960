/*
 * Base for events that listeners can veto: one public cancelled flag, set by cancel or
 * setCancelled and cleared by open, plus a five-level Priority order.
 */
package app.event;

public class CancellableEvent {

    public boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public void cancel() {
        cancelled = true;
    }

    public void open() {
        cancelled = false;
    }

    public enum Priority {
        FIRST,
        PRE,
        DEFAULT,
        POST,
        LAST
    }
}
