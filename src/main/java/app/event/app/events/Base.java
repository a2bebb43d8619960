/*
 * A bare CancellableEvent subtype with no fields and a no-argument constructor.
 */
package app.event.app.events;

import app.event.CancellableEvent;

public class Base extends CancellableEvent {
    public Base() {
    }
}
