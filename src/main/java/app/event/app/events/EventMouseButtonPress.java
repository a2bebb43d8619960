/*
 * Cancellable event holding one integer button; Lombok @Data generates its accessors, and equality
 * also compares CancellableEvent superclass state.
 */
package app.event.app.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EventMouseButtonPress extends CancellableEvent {
    private int button;

    public EventMouseButtonPress(int button) {
        this.button = button;
    }
}
