/*
 * Blurs the Minecraft framebuffer in a horizontal and a vertical shader pass, through a shared
 * singleton and two offscreen buffers. blur first draws the main framebuffer's texture into blurV
 * with the horizontal shader. It then alternates binding between blurV and blurH, switches to the
 * vertical shader and alternates again. Finally it rebinds the main framebuffer. runWithGlState
 * wraps the caller's drawing in the stencil begin and end calls.
 */
package app.render.blur;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.Framebuffer;

import app.timing.OffscreenBuffer;
import app.render.shader.ShaderEffect;

public class BlurRenderer {
    public static BlurRenderer INSTANCE = new BlurRenderer();
    public final OffscreenBuffer blurH, blurV;
    OffscreenBuffer warmup = new OffscreenBuffer (false).build();

    public BlurRenderer() {
        blurH = new OffscreenBuffer (false).build();
        blurV = new OffscreenBuffer (false).build();
    }

    /**
     * Runs the callback between Stencil.begin() and Stencil.end(), then sets mode 1 and unbinds blurH
     * before ending.
     */
    public void runWithGlState(Runnable run) {
        Stencil.begin();
        run.run();
        Stencil.setMode(1);
        blurH.unbind();
        Stencil.end();
    }

    public void blur(float offset, int steps) {
        Minecraft mc = Minecraft.getMinecraft();
        Framebuffer mcFramebuffer = mc.getFramebuffer();

        blurV.bind();
        mcFramebuffer.bindFramebufferTexture();
        ShaderEffect.horizontalShader.use();
        ShaderEffect.horizontalShader.setUniform("offset", offset);
        // resolution is the size of one texel on each axis, so a 1920-wide window gives 1/1920,
        // about 0.00052.
        ShaderEffect.horizontalShader.setUniform("resolution", new float[] {
                1f / mc.getMainWindow().getWidth(),
                1f / mc.getMainWindow().getHeight()

        });
        OffscreenBuffer.drawBoundTexture();

        // ping-pong between the two buffers
        OffscreenBuffer[] buffers = new OffscreenBuffer[] { blurV, blurH };
        // The loop starts at 1, so with steps 3 it binds blurH and then blurV, and with steps 1 or
        // less it does not run.
        for (int i = 1; i < steps; i++) {
            int step = i % 2;
            buffers[step].bind();
            buffers[(step + 1) % 2].unbind();
        }

        ShaderEffect.verticalShader.use();
        ShaderEffect.verticalShader.setUniform("offset", offset);
        ShaderEffect.verticalShader.setUniform("resolution", new float[] {
                1f / mc.getMainWindow().getWidth(),
                1f / mc.getMainWindow().getHeight()
        });

        // This loop runs steps times, starting from blurH: with steps 2 it binds blurH and then
        // blurV, leaving blurV bound.
        for (int i = 0; i < steps; i++) {
            int step = i % 2;
            buffers[(step + 1) % 2].bind();
            buffers[step].unbind();
        }

        ShaderEffect.verticalShader.unuse();
        // Restores the game's own framebuffer as the target, so later drawing does not stay in an
        // offscreen buffer.
        mcFramebuffer.bindFramebuffer (false);
    }
}
