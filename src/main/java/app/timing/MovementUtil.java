package app.timing;

import net.minecraft.util.MovementInput;

/**
 * The player's movement as the movement keys make it.
 */
public class MovementUtil implements GameAccess {
    public static boolean isMoving() {
        return mc.player.movementInput.moveForward != 0 || mc.player.movementInput.moveStrafe != 0;
    }

    public static double getHorizontalSpeed() {
        return Math.hypot(mc.player.getMotion().x, mc.player.getMotion().z);
    }

    /**
     * Sets the horizontal motion to the given speed in the direction the keys move the player;
     * with no movement key held the player stops.
     */
    public static void applyClientSpeed(double speed) {
        MovementInput input = mc.player.movementInput;
        float yaw = mc.player.rotationYaw;
        if (!isMoving()) {
            speed = 0;
        } else if (input.moveForward != 0) {
            if (input.moveForward < 0)
                yaw += 180;
            yaw -= Math.signum(input.moveStrafe) * Math.signum(input.moveForward) * 45;
        } else {
            yaw -= Math.signum(input.moveStrafe) * 90;
        }
        double rad = Math.toRadians(yaw);
        mc.player.setMotion(-Math.sin(rad) * speed, mc.player.getMotion().y, Math.cos(rad) * speed);
    }
}
