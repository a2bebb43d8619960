package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The type Tick event.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TickEvent extends CancellableEvent {

    public TickEvent() {
    }

    @Override
    public String toString() {
        return "TickEvent()";
    }
}
