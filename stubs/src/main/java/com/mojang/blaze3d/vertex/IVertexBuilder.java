/* Stand-in for the game (Minecraft 1.16.5): a consumer of vertices. */
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    IVertexBuilder pos(double x, double y, double z);

    IVertexBuilder color(int red, int green, int blue, int alpha);

    IVertexBuilder tex(float u, float v);

    void endVertex();

    /** The position moved by the matrix first. */
    default IVertexBuilder pos(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        return pos(p[0], p[1], p[2]);
    }

    default IVertexBuilder color(float red, float green, float blue, float alpha) {
        return color((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255));
    }

    /**
     * This drops the lightmap, while the game's builders record it.
     */
    default IVertexBuilder lightmap(int u, int v) {
        return this;
    }
}
