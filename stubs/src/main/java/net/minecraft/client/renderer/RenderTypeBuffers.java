/* Stand-in for the game (Minecraft 1.16.5): the main and block-crumbling buffer sources. */
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
    private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl();
    private final IRenderTypeBuffer.Impl crumblingBufferSource = new IRenderTypeBuffer.Impl();

    /** The main buffer source. */
    public IRenderTypeBuffer.Impl getBufferSource() {
        return bufferSource;
    }

    /** The block-crumbling buffer source. */
    public IRenderTypeBuffer.Impl getCrumblingBufferSource() {
        return crumblingBufferSource;
    }
}
