package app.event.app.events;

import app.event.CancellableEvent;
import net.minecraft.client.renderer.entity.K;

public class EventRender extends CancellableEvent {
    public K renderer;
    private Runnable entityRenderer;

    public EventRender(K renderer, Runnable entityRenderer) {
        this.renderer = renderer;
        this.entityRenderer = entityRenderer;
    }

    /**
     * Runs the supplied callback. A null entityRenderer fails here, not in the constructor.
     */
    public void render() {
        this.entityRenderer.run();
    }
}
