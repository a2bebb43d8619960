/* Stand-in for the game (Minecraft 1.16.5): the camera. */
package net.minecraft.client.renderer;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class ActiveRenderInfo {
    private Vector3d pos = new Vector3d(0, 0, 0);
    private float pitch;
    private float yaw;

    public void setPosition(Vector3d pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public Vector3d getProjectedView() {
        return pos;
    }

    /** getProjectedView */
    public Vector3d 櫻桃保護() {
        return pos;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    /** getRotation: turned by the yaw about Y, then by the pitch about X, as the game does. */
    public Quaternion 吉普賽人操了我的雞巴() {
        return Vector3f.YP.rotationDegrees(-yaw).multiply(Vector3f.XP.rotationDegrees(pitch));
    }
}
