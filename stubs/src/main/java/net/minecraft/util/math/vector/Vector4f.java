/* Stand-in for the game (Minecraft 1.16.5): a float 4D vector. */
package net.minecraft.util.math.vector;

public class Vector4f {
    /**
     * Public here, private in the game.
     */
    public float x, y, z, w;

    public Vector4f() {
    }

    public Vector4f(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
