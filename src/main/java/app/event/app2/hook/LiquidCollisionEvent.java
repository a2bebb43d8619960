package app.event.app2.hook;

import app.event.CancellableEvent;
import lombok.Getter;
import lombok.Setter;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

@Getter
public class LiquidCollisionEvent extends CancellableEvent
{

    private final FlowingFluidBlock blockLiquid;
    private final BlockPos pos;
    @Setter private VoxelShape collision;

    public LiquidCollisionEvent(FlowingFluidBlock blockLiquid, BlockPos pos) {
        this.blockLiquid = blockLiquid;
        this.pos = pos;
        // Starts as whatever VoxelShapes.empty() returns; listeners replace it through the Lombok
        // setter, the only mutable field.
        this.collision = VoxelShapes.empty();
    }
}
