package app.events;

import app.event.CancellableEvent;

public class WindowEvent extends CancellableEvent {
    /**
     * Public and non-final, so any listener can overwrite windowId directly.
     */
    public int windowId;

    public WindowEvent(int windowId) {
        this.windowId = windowId;
    }
}
