/* Stand-in for the game (Minecraft 1.16.5): a stack of transforms; vertices given with getLast().getMatrix() are transformed by it, as in the game. */
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.addLast(new Entry(new Matrix4f()));
    }

    public void push() {
        stack.addLast(new Entry(getLast().getMatrix().copy()));
    }

    public void pop() {
        stack.removeLast();
    }

    public Entry getLast() {
        return stack.getLast();
    }

    public void translate(double x, double y, double z) {
        getLast().getMatrix().translate((float) x, (float) y, (float) z);
    }

    public void scale(float x, float y, float z) {
        getLast().getMatrix().scale(x, y, z);
    }

    public void rotate(Quaternion quaternion) {
        getLast().getMatrix().rotate(quaternion);
    }

    /**
     * The game's Entry also holds a normal matrix (getNormal) that scale and rotate update; here
     * there is only the position matrix.
     */
    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f getMatrix() {
            return matrix;
        }
    }
}
