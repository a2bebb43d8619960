/*
 * Checks that BufferFlushControl.flushBuffers finishes the open builders of both the main and the
 * crumbling buffer sources only while the shared flush flag is set. It also checks that
 * exchangeFlushFlag stores a new flag value and returns the old one.
 */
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
        BufferBuilder main = (BufferBuilder) buffers.getBufferSource().getBuffer(RenderType.getSolid());
        BufferBuilder crumbling = (BufferBuilder) buffers.getCrumblingBufferSource().getBuffer(RenderType.getCutoutMipped());

        // The flag is cleared first and its old value kept so it can be put back later; with the
        // flag false, the flush leaves both builders drawing.
        boolean previous = BufferFlushControl.exchangeFlushFlag(false);
        BufferFlushControl.flushBuffers();
        assertTrue(main.isDrawing() && crumbling.isDrawing());
        // Swapping the saved value back returns the false set above, and the next flush ends
        // drawing on both builders.
        assertFalse(BufferFlushControl.exchangeFlushFlag(previous));
        BufferFlushControl.flushBuffers();
        assertFalse(main.isDrawing() || crumbling.isDrawing());
    }
}
