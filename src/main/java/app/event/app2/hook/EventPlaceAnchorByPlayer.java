package app.event.app2.hook;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

/**
 * Lombok adds getters and equals/hashCode that include the inherited state; the explicit
 * constructor and toString take precedence.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EventPlaceAnchorByPlayer extends CancellableEvent
{

    private final Block block;
    private final BlockPos pos;

    public EventPlaceAnchorByPlayer(final Block block, final BlockPos pos) {
        this.block = block;
        this.pos = pos;
    }

    @Override
    public String toString() {
        return "EventPlaceAnchorByPlayer(block=" + this.getBlock() + ", pos=" + this.getPos() + ")";
    }
}
