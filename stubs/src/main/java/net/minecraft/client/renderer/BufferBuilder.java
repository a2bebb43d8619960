/* Stand-in for the game (Minecraft 1.16.5): collects vertices between begin and finishDrawing. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    private final List<float[]> vertices = new ArrayList<>();
    private final float[] current = new float[9];
    private int drawMode;
    private VertexFormat vertexFormat;
    private boolean isDrawing;

    public BufferBuilder(int bufferSize) {
    }

    public void begin(int glMode, VertexFormat format) {
        if (isDrawing) {
            throw new IllegalStateException("Already building!");
        }
        this.isDrawing = true;
        this.drawMode = glMode;
        this.vertexFormat = format;
        this.vertices.clear();
    }

    public BufferBuilder pos(double x, double y, double z) {
        current[0] = (float) x;
        current[1] = (float) y;
        current[2] = (float) z;
        current[6] = 255;
        return this;
    }

    public BufferBuilder color(int red, int green, int blue, int alpha) {
        current[3] = red;
        current[4] = green;
        current[5] = blue;
        current[6] = alpha;
        return this;
    }

    public BufferBuilder tex(float u, float v) {
        current[7] = u;
        current[8] = v;
        return this;
    }

    public void endVertex() {
        vertices.add(current.clone());
    }

    public void finishDrawing() {
        if (!isDrawing) {
            throw new IllegalStateException("Not building!");
        }
        this.isDrawing = false;
    }

    public boolean isDrawing() {
        return isDrawing;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public VertexFormat getVertexFormat() {
        return vertexFormat;
    }

    /** Each vertex as x, y, z, red, green, blue, alpha, u, v. */
    public List<float[]> getVertices() {
        return vertices;
    }
}
