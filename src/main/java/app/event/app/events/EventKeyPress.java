/*
 * Cancellable event carrying one integer key, fixed at construction; settings() and getKey() both
 * return that same value.
 */
package app.event.app.events;

import app.event.CancellableEvent;

public class EventKeyPress extends CancellableEvent {
    private int key;

    public int settings() {
        return this.key;
    }

    public int getKey() {
        return this.key;
    }

    public EventKeyPress(int key) {
        this.key = key;
    }
}
