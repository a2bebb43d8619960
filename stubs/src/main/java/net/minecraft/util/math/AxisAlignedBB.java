/* Stand-in for the game (Minecraft 1.16.5): a box between two corners. */
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(Vector3d min, Vector3d max) {
        this.minX = Math.min(min.x, max.x);
        this.minY = Math.min(min.y, max.y);
        this.minZ = Math.min(min.z, max.z);
        this.maxX = Math.max(min.x, max.x);
        this.maxY = Math.max(min.y, max.y);
        this.maxZ = Math.max(min.z, max.z);
    }
}
