/*
 * Gives the per-axis offset from the player to an entity as a joml vector.
 */
package app.timing.math;

import org.joml.Vector3d;

import app.timing.GameAccess;
import net.minecraft.entity.Entity;

public class VectorUtil implements GameAccess {
    /** From the player to the entity. */
    public static Vector3d getVectorTo(Entity entity) {
        // Uses feet positions, not eyes, and needs mc.player to be loaded.
        return new Vector3d(entity.getPosX() - mc.player.getPosX(), entity.getPosY() - mc.player.getPosY(), entity.getPosZ() - mc.player.getPosZ());
    }
}
