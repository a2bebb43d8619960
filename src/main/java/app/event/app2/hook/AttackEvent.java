package app.event.app2.hook;

import app.event.CancellableEvent;
import net.minecraft.entity.Entity;

public class AttackEvent extends CancellableEvent
{
    /**
     * Public and non-final, so listeners may read or reassign it directly.
     */
    public Entity entity;

    public AttackEvent(Entity entity) {
        this.entity = entity;
    }
}
