/*
 * Carries a step height in a public, writable field that listeners can change.
 */
package app.event.app2.events;

import app.event.CancellableEvent;

public class StepEvent extends CancellableEvent {
    public float stepHeight;

    public StepEvent(float stepHeight) {
        this.stepHeight = stepHeight;
    }

}
