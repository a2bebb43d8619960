package app.timing;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector2f;

/**
 * Needs a player in a world, since every method reads mc.player.
 */
public class RotationUtil implements GameAccess {

    /**
     * The yaw (x) and pitch (y) in degrees that turn the player's eyes to the entity's eyes.
     */
    public static Vector2f getRotationsToEntity(LivingEntity entity) {
        // Horizontal offsets go feet to feet; only the height compares eye to eye.
        double dx = entity.getPosX() - mc.player.getPosX();
        double dy = entity.getPosY() + entity.getEyeHeight() - (mc.player.getPosY() + mc.player.getEyeHeight());
        double dz = entity.getPosZ() - mc.player.getPosZ();
        // Minecraft yaw 0 faces +z, while atan2 measures from +x, hence the 90-degree shift.
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        // Negated because a positive Minecraft pitch looks down.
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        return new Vector2f(yaw, pitch);
    }
}
