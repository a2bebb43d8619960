/*
 * Holds a mutable swing animation id. With callSuper, Lombok's equals and hashCode also call
 * CancellableEvent's versions.
 */
package app.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class SwingAnimationEvent extends CancellableEvent {
    private int animation;
    public SwingAnimationEvent(int animation) {
        this.animation = animation;
    }
}
