/*
 * Field-free update event; Lombok's equals ignores the superclass, so any two instances compare
 * equal.
 */
package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class EventUpdate extends CancellableEvent {

}
