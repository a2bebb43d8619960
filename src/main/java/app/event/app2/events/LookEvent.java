package app.event.app2.events;

import app.event.CancellableEvent;

public class LookEvent extends CancellableEvent {
    /**
     * These fields are public and mutable, so handlers may change yaw and pitch directly.
     */
    public float yaw;
    public float pitch;


    public LookEvent(float yaw, float pitch)
    {
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
