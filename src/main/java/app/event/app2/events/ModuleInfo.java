package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Getter;
import lombok.Setter;

public class ModuleInfo extends CancellableEvent {

    /**
     * Only player has accessors; the setter lets a handler replace it on this event.
     */
    @Getter
    @Setter
    private net.minecraft.client.entity.player.u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2 player;

    public ModuleInfo(net.minecraft.client.entity.player.u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2 player) {
        this.player = player;
    }

}
