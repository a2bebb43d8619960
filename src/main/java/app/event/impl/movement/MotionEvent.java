package app.event.impl.movement;

import app.event.CancellableEvent;
import lombok.Getter;
import lombok.Setter;

/**
 * Fired each tick before the player's position and rotation go to the server; listeners may
 * change the rotation and the ground flag that are sent.
 */
@Getter
@Setter
public class MotionEvent extends CancellableEvent {
    private float yaw;
    private float pitch;
    private boolean onGround;

    public MotionEvent(float yaw, float pitch, boolean onGround) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }
}
