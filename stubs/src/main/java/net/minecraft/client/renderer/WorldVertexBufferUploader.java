/* Stand-in for the game (Minecraft 1.16.5): sends a finished buffer's vertices to GL. */
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws in GL immediate mode, where the game uploads buffers and draws arrays.
 */
public class WorldVertexBufferUploader {
    public static void draw(BufferBuilder buffer) {
        GL11.glBegin(buffer.getDrawMode());
        for (float[] v : buffer.getVertices()) {
            if (buffer.getVertexFormat().hasColor()) {
                GL11.glColor4ub((byte) v[3], (byte) v[4], (byte) v[5], (byte) v[6]);
            }
            if (buffer.getVertexFormat().hasTexture()) {
                GL11.glTexCoord2f(v[7], v[8]);
            }
            GL11.glVertex3f(v[0], v[1], v[2]);
        }
        GL11.glEnd();
        buffer.getVertices().clear();
    }
}
