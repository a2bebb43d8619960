package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Getter;
import lombok.Setter;

public class PlayerEvent extends CancellableEvent {

    /**
     * Only player has accessors; the setter lets a handler replace it on this event.
     */
    @Getter
    @Setter
    private net.minecraft.client.entity.player.AbstractClientPlayerEntity player;

    public PlayerEvent(net.minecraft.client.entity.player.AbstractClientPlayerEntity player) {
        this.player = player;
    }

}
