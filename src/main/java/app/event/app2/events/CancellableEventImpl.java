/*
 * Concrete cancellable event with no fields of its own.
 */
package app.event.app2.events;

import app.event.CancellableEvent;

public class CancellableEventImpl extends CancellableEvent {
}
