/*
 * Carries a speed value in a public field that listeners can change.
 */
package app.event.app2.events;

import app.event.CancellableEvent;

public class SpeedEvent extends CancellableEvent {
    public float speed;

    public SpeedEvent(float speed) {
        this.speed = speed;
    }
}
