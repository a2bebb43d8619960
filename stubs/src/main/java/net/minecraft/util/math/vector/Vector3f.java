/* Stand-in for the game (Minecraft 1.16.5): a float 3D vector; the axes make rotations. */
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f XP = new Vector3f(1, 0, 0);
    public static final Vector3f YP = new Vector3f(0, 1, 0);
    public static final Vector3f ZP = new Vector3f(0, 0, 1);
    private final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion rotationDegrees(float angle) {
        float half = (float) Math.toRadians(angle) / 2;
        float sin = (float) Math.sin(half);
        return new Quaternion(x * sin, y * sin, z * sin, (float) Math.cos(half));
    }
}
