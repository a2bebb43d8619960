package net.elravan.render;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeBuffers;
import org.junit.jupiter.api.Test;
import gl.Pixels;

class BufferFlushControlTest {
    @Test
    void flushesBothBufferSourcesUnlessSuppressed() {
        Pixels.clear();
        RenderTypeBuffers buffers = Minecraft.getInstance().getRenderTypeBuffers();
        BufferBuilder main = (BufferBuilder) buffers.吉普賽人操了我的雞巴_3().getBuffer(RenderType.去你的());
        BufferBuilder crumbling = (BufferBuilder) buffers.死囚雞巴吸吮().getBuffer(RenderType.看看它());

        boolean previous = BufferFlushControl.exchangeFlushFlag(false);
        BufferFlushControl.flushBuffers();
        assertTrue(main.isDrawing() && crumbling.isDrawing());
        assertFalse(BufferFlushControl.exchangeFlushFlag(previous));
        BufferFlushControl.flushBuffers();
        assertFalse(main.isDrawing() || crumbling.isDrawing());
    }
}
