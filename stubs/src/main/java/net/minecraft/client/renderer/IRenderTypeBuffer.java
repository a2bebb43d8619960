/* Stand-in for the game (Minecraft 1.16.5): buffers drawn together on finish. */
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
    static Impl getImpl(BufferBuilder buffer) {
        return new Impl(buffer);
    }

    class Impl implements IRenderTypeBuffer {
        private final BufferBuilder buffer;

        Impl(BufferBuilder buffer) {
            this.buffer = buffer;
        }

        /** Draws what is being built, if anything. */
        public void finish() {
            if (buffer.isDrawing()) {
                buffer.finishDrawing();
                WorldVertexBufferUploader.draw(buffer);
            }
        }
    }
}
