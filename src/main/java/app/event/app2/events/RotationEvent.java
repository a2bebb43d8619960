/*
 * Carries a yaw in a public field that listeners can overwrite.
 */
package app.event.app2.events;

import app.event.CancellableEvent;

public class RotationEvent extends CancellableEvent {
    public float yaw;

    public RotationEvent(float yaw) {
        this.yaw = yaw;
    }
}
