/*
 * Immutable event pairing a Block with the BlockPos it concerns; both fields are final and set
 * only by the constructor.
 */
package app.event.app.events;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

@Data
@EqualsAndHashCode(callSuper = true)
public class EventObsidianPlace extends CancellableEvent {
    private final Block block;
    private final BlockPos pos;

    public Block getBlock() {
        return this.block;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public EventObsidianPlace(Block block, BlockPos pos) {
        this.block = block;
        this.pos = pos;
    }
}
