/* Stand-in for the game (Minecraft 1.16.5): the camera, at the player's eyes or, in third person, behind it or in front of it. */
package net.minecraft.client.renderer;

import app.event.EventDispatcher;
import app.events.StateEvent;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

public class ActiveRenderInfo {
    private Vector3d pos = new Vector3d(0, 0, 0);
    private float pitch;
    private float yaw;

    public void setPosition(Vector3d pos, float yaw, float pitch) {
        this.pos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * At the entity's eyes, facing as it does; in third person 4 blocks back (in the reverse mode
     * in front of it, turned round), pulled in before a solid block.
     */
    public void update(World world, Entity entity, boolean thirdPerson, boolean thirdPersonReverse) {
        setPosition(new Vector3d(entity.getPosX(), entity.getPosY() + entity.getEyeHeight(), entity.getPosZ()), entity.rotationYaw + (thirdPersonReverse ? 180 : 0), thirdPersonReverse ? -entity.rotationPitch : entity.rotationPitch);
        if (thirdPerson) {
            Vector3d look = Vector3d.fromPitchYaw(pitch, yaw);
            pos = pos.subtract(look.scale(calcCameraDistance(world, look, 4)));
        }
    }

    /** How far back along the look the camera may go: the client's clip check (a StateEvent) that comes back set lets it pass through blocks. */
    private double calcCameraDistance(World world, Vector3d look, double distance) {
        StateEvent noClip = new StateEvent();
        EventDispatcher.onEvent(noClip);
        if (noClip.isState())
            return distance;
        BlockRayTraceResult hit = world.rayTraceBlocks(new RayTraceContext(pos, pos.subtract(look.scale(distance)), RayTraceContext.BlockMode.VISUAL, RayTraceContext.FluidMode.NONE, null));
        return hit.getType() == RayTraceResult.Type.MISS ? distance : Math.max(0, Math.sqrt(hit.getHitVec().squareDistanceTo(pos)) - 0.1);
    }

    public Vector3d getProjectedView() {
        return pos;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    /** Turned by the yaw about Y, then by the pitch about X, as the game does. */
    public Quaternion getRotation() {
        return Vector3f.YP.rotationDegrees(-yaw).multiply(Vector3f.XP.rotationDegrees(pitch));
    }
}
