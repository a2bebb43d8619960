package app.events;

import app.event.CancellableEvent;

public class ShaderRegistry extends CancellableEvent {
    /**
     * Public and non-final, so any listener can overwrite windowId directly.
     */
    public int windowId;

    public ShaderRegistry(int windowId) {
        this.windowId = windowId;
    }
}
