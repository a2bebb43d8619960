package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EventEntityLeave extends CancellableEvent {

    private net.minecraft.entity.Entity entity;

    public EventEntityLeave(net.minecraft.entity.Entity entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "EventEntityLeave(entity=" + getEntity() + ")";
    }
}
