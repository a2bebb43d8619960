package app.timing;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector2f;

public class RotationUtil implements ActionHandler {

    /**
     * The yaw (x) and pitch (y) in degrees that turn the player's eyes to the entity's eyes.
     */
    public static Vector2f getRotationsToEntity(LivingEntity entity) {
        double dx = entity.C() - mc.player.C();
        double dy = entity.D() + entity.cY() - (mc.player.D() + mc.player.cY());
        double dz = entity.G() - mc.player.G();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        return new Vector2f(yaw, pitch);
    }
}
