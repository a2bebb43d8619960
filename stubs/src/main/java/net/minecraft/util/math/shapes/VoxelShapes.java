/* Stand-in for the game (Minecraft 1.16.5): shape factories. */
package net.minecraft.util.math.shapes;

import java.util.List;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    public static VoxelShape empty() {
        return EMPTY;
    }
}
