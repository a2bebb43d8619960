package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Getter;
import lombok.Setter;

/**
 * The type Packet event.
 */
@Getter
@Setter
public class PacketEvent extends CancellableEvent {
    //数据包
    private net.minecraft.network.Packet<?> packet;
    private Direction direction;


    /**
     * Both checks return false when direction is null; neither constructor nor setter rejects it.
     */
    public boolean isSend() {
        return this.direction == Direction.SEND;
    }

    public boolean isReceive() {
        return this.direction == Direction.RECEIVE;
    }

    public PacketEvent(net.minecraft.network.Packet<?> packet, Direction direction) {
        this.packet = packet;
        this.direction = direction;
    }

    /**
     * The order differs from ChatEvent.Type, so never map between them by ordinal.
     */
    public enum Direction {
        RECEIVE, SEND
    }
}
