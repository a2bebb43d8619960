/* Stand-in for the game (Minecraft 1.16.5): the distance between two vectors, kept apart from Vector3d's other method of the same obfuscated name. */
package net.minecraft.util.math.vector;

public interface Vector3dDistance {
    double getX();

    double getY();

    double getZ();

    /** distanceTo */
    default double distanceTo(Vector3d v) {
        return Math.sqrt((v.x - getX()) * (v.x - getX()) + (v.y - getY()) * (v.y - getY()) + (v.z - getZ()) * (v.z - getZ()));
    }
}
