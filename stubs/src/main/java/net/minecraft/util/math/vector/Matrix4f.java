/* Stand-in for the game (Minecraft 1.16.5): a 4x4 transform matrix. */
package net.minecraft.util.math.vector;

import java.nio.FloatBuffer;

public class Matrix4f {
    private final org.joml.Matrix4f matrix = new org.joml.Matrix4f();

    public static Matrix4f perspective(double fov, float aspectRatio, float nearPlane, float farPlane) {
        Matrix4f perspective = new Matrix4f();
        perspective.matrix.perspective((float) Math.toRadians(fov), aspectRatio, nearPlane, farPlane);
        return perspective;
    }

    public Matrix4f copy() {
        Matrix4f copy = new Matrix4f();
        copy.matrix.set(matrix);
        return copy;
    }

    public void translate(float x, float y, float z) {
        matrix.translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        matrix.scale(x, y, z);
    }

    public void rotate(Quaternion q) {
        matrix.rotate(new org.joml.Quaternionf(q.getX(), q.getY(), q.getZ(), q.getW()));
    }

    /** The point (x, y, z) moved by this matrix. */
    public float[] transform(float x, float y, float z) {
        org.joml.Vector3f v = matrix.transformPosition(new org.joml.Vector3f(x, y, z));
        return new float[] {v.x, v.y, v.z};
    }

    /** Column-major, as GL takes it. */
    public void write(FloatBuffer buffer) {
        matrix.get(buffer);
    }
}
