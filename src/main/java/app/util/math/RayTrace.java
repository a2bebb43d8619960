/*
 * Builds a ray from the entity's eyes along the given yaw and pitch, range blocks long, and asks
 * the client world for the first block outline it hits.
 */
package app.util.math;

import app.timing.GameAccess;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Traces a look direction from an entity's eyes to the first block in range.
 */
public class RayTrace implements GameAccess {
    public static RayTraceResult raycast(double range, float yaw, float pitch, Entity entity) {
        float yawRad = yaw * (float) Math.PI / 180f;
        float pitchRad = pitch * (float) Math.PI / 180f;
        Vector3d eyes = new Vector3d(entity.getPosX(), entity.getPosY() + entity.getEyeHeight(entity.getPose()), entity.getPosZ());
        // Yaw 0 faces +z and yaw 90 faces -x; a positive pitch looks down.
        Vector3d look = new Vector3d(-MathHelper.sin(yawRad) * MathHelper.cos(pitchRad), -MathHelper.sin(pitchRad), MathHelper.cos(yawRad) * MathHelper.cos(pitchRad));
        Vector3d end = eyes.add(look.scale(range));
        // Fluids are passed through, and mc.world must be loaded.
        return mc.world.rayTraceBlocks(new RayTraceContext(eyes, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, entity));
    }
}
