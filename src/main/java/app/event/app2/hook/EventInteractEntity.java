package app.event.app2.hook;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;
import net.minecraft.entity.Entity;

@Data
@EqualsAndHashCode(callSuper = true)
public class EventInteractEntity extends CancellableEvent
{

    private Entity entity;

    public EventInteractEntity(final Entity entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "EventInteractEntity(entity=" + this.getEntity() + ")";
    }
}
