/*
 * Pairs an EntityRenderer with a Runnable; render() runs that Runnable, so whichever handler holds
 * the event decides whether and when it executes.
 */
package app.event.app.events;

import app.event.CancellableEvent;
import net.minecraft.client.renderer.entity.EntityRenderer;

public class EventRender extends CancellableEvent {
    public EntityRenderer<?> renderer;
    private Runnable entityRenderer;

    public EventRender(EntityRenderer<?> renderer, Runnable entityRenderer) {
        this.renderer = renderer;
        this.entityRenderer = entityRenderer;
    }

    public void render() {
        // Throws NullPointerException if the constructor was given a null Runnable.
        this.entityRenderer.run();
    }
}
