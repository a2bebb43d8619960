/*
 * Teleport event whose confirm packet, position and rotation are all settable, so listeners can
 * rewrite them. Lombok builds accessors and a constructor taking all six fields in declaration
 * order.
 */
package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import net.minecraft.network.play.client.CConfirmTeleportPacket;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class EventTeleport extends CancellableEvent{
    @Getter
    @Setter
    private CConfirmTeleportPacket response;
    @Getter
    @Setter
    public double posX;
    @Getter
    @Setter
    public double posY;
    @Getter
    @Setter
    public double posZ;
    @Getter
    @Setter
    public float yaw;
    @Getter
    @Setter
    public float pitch;
}
