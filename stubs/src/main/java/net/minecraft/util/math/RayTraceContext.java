/* Stand-in for the game (Minecraft 1.16.5): the segment and modes of a block ray trace. */
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d startVec;
    private final Vector3d endVec;

    /**
     * Modes and entity go unused, unlike the game.
     */
    public RayTraceContext(Vector3d startVec, Vector3d endVec, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.startVec = startVec;
        this.endVec = endVec;
    }

    public Vector3d getStartVec() {
        return startVec;
    }

    public Vector3d getEndVec() {
        return endVec;
    }

    public enum BlockMode {
        COLLIDER, OUTLINE, VISUAL
    }

    public enum FluidMode {
        NONE, SOURCE_ONLY, ANY
    }
}
