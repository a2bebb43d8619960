package app.event.app.events;

import app.event.CancellableEvent;
import lombok.Data;

@Data
public class CasinoBot extends CancellableEvent {
    private float forward;
    private float strafe;
    private boolean jump, sneak;
    private double sneakSlowDownMultiplier;

    public CasinoBot(float forward, float strafe, boolean jump, boolean sneak, double sneakSlowDownMultiplier) {
        this.forward = forward;
        this.strafe = strafe;
        this.jump = jump;
        this.sneak = sneak;
        this.sneakSlowDownMultiplier = sneakSlowDownMultiplier;
    }

    /**
     * Overrides Lombok's toString, so log output names this event EventInput, not CasinoBot.
     */
    @Override
    public String toString() {
        return "EventInput(forward=" + getForward() + ", strafe=" + getStrafe()
                + ", jump=" + isJump() + ", sneak=" + isSneak() + ", sneakSlowDownMultiplier="
                + getSneakSlowDownMultiplier() + ")";
    }
}
