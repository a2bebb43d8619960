/*
 * Event carrying one boolean flag, which stays false until someone sets it.
 */
package app.events;

import app.event.CancellableEvent;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StateEvent extends CancellableEvent {
    private boolean state = false;

}
