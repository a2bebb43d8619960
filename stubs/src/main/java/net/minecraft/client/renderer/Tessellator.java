/* Stand-in for the game (Minecraft 1.16.5): the shared buffer whose draw() sends what was recorded to GL. */
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder(2097152);

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public BufferBuilder getBuffer() {
        return buffer;
    }

    public void draw() {
        buffer.finishDrawing();
        WorldVertexBufferUploader.draw(buffer);
    }
}
