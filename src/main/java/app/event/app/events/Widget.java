/*
 * No fields or logic; serves purely as a distinct cancellable event type.
 */
package app.event.app.events;

import app.event.CancellableEvent;

public class Widget extends CancellableEvent {
    public Widget() {
    }
}
