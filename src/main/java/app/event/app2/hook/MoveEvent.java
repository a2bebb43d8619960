package app.event.app2.hook;

import app.event.CancellableEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public class MoveEvent extends CancellableEvent
{

    public Vector3d from;
    public Vector3d to;
    public Vector3d motion;
    /**
     * toGround and aabbFrom are private with getters only, while the vectors and other flags are
     * public and writable by listeners.
     */
    private boolean toGround;

    private AxisAlignedBB aabbFrom;
    public boolean clientProtection;
    public boolean disabled;
    public boolean collidedHorizontal;
    public boolean collidedVertical;

    public MoveEvent(Vector3d from, Vector3d to, Vector3d motion, boolean toGround, boolean isCollidedHorizontal, boolean isCollidedVertical, AxisAlignedBB aabbFrom) {
        this.from = from;
        this.to = to;
        this.motion = motion;
        this.toGround = toGround;
        this.collidedHorizontal = isCollidedHorizontal;
        this.collidedVertical = isCollidedVertical;
        this.aabbFrom = aabbFrom;
    }

    /**
     * Both flags only ever go from false to true here; nothing in this class resets them.
     */
    public void enableClientProtection() {
        this.clientProtection = true;
    }

    public void disable() {
        this.disabled = true;
    }

    public boolean isClientProtection() {
        return this.clientProtection;
    }

    public AxisAlignedBB getAabbFrom() {
        return this.aabbFrom;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isCollidedHorizontal() {
        return this.collidedHorizontal;
    }

    public boolean isCollidedVertical() {
        return this.collidedVertical;
    }

    public boolean isToGround() {
        return this.toGround;
    }

    public Vector3d getFrom() {
        return this.from;
    }

    public Vector3d getTo() {
        return this.to;
    }

    public Vector3d getMotion() {
        return this.motion;
    }
}
