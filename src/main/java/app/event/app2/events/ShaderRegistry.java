package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ShaderRegistry extends CancellableEvent {

    private net.minecraft.entity.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 entity;

    public ShaderRegistry(net.minecraft.entity.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "EventEntityLeave(entity=" + getEntity() + ")";
    }
}
