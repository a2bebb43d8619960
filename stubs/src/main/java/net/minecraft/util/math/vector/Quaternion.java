/* Stand-in for the game (Minecraft 1.16.5): a rotation. */
package net.minecraft.util.math.vector;

public class Quaternion {
    private final float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }

    public Quaternion copy() {
        return new Quaternion(x, y, z, w);
    }

    /** This rotation followed by the other (the Hamilton product this * other). */
    public Quaternion multiply(Quaternion q) {
        // Leaves this unchanged; the game's multiply works in place.
        return new Quaternion(w * q.x + x * q.w + y * q.z - z * q.y, w * q.y - x * q.z + y * q.w + z * q.x,
                w * q.z + x * q.y - y * q.x + z * q.w, w * q.w - x * q.x - y * q.y - z * q.z);
    }
}
