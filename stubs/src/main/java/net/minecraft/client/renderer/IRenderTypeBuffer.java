/* Stand-in for the game (Minecraft 1.16.5): buffers per render type, drawn together. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.LinkedHashMap;
import java.util.Map;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType renderType);

    static Impl getImpl(BufferBuilder buffer) {
        return new Impl();
    }

    class Impl implements IRenderTypeBuffer {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public IVertexBuilder getBuffer(RenderType renderType) {
            BufferBuilder buffer = buffers.computeIfAbsent(renderType, t -> new BufferBuilder(256));
            if (!buffer.isDrawing()) {
                buffer.begin(renderType.getDrawMode(), renderType.getVertexFormat());
            }
            return buffer;
        }

        /** Draws and ends every buffer being built. */
        public void finish() {
            for (BufferBuilder buffer : buffers.values()) {
                if (buffer.isDrawing()) {
                    buffer.finishDrawing();
                    WorldVertexBufferUploader.draw(buffer);
                }
            }
        }
    }
}
