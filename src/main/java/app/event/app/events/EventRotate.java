/*
 * Cancellable event with public, mutable yaw and pitch doubles; Lombok @Data also generates
 * getters and setters.
 */
package app.event.app.events;

import app.event.CancellableEvent;
import lombok.Data;

@Data
public class EventRotate  extends CancellableEvent {
    public double yaw, pitch;

    public EventRotate(double yaw, double pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
