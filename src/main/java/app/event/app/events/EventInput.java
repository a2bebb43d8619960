package app.event.app.events;

import app.event.CancellableEvent;
import lombok.Data;

@Data
public class EventInput extends CancellableEvent {
    private float forward;
    private float strafe;
    private boolean jump, sneak;
    private double sneakSlowDownMultiplier;

    public EventInput(float forward, float strafe, boolean jump, boolean sneak, double sneakSlowDownMultiplier) {
        this.forward = forward;
        this.strafe = strafe;
        this.jump = jump;
        this.sneak = sneak;
        this.sneakSlowDownMultiplier = sneakSlowDownMultiplier;
    }

    /**
     * Written out by hand; it gives the same text as the toString Lombok would generate.
     */
    @Override
    public String toString() {
        return "EventInput(forward=" + getForward() + ", strafe=" + getStrafe()
                + ", jump=" + isJump() + ", sneak=" + isSneak() + ", sneakSlowDownMultiplier="
                + getSneakSlowDownMultiplier() + ")";
    }
}
