package gl;

import java.nio.ByteBuffer;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * A drawing surface at the game's default window size, 854 x 480, in the hidden window's context,
 * whose pixels can be read back.
 */
public final class Pixels {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    /**
     * Zero until the first clear; the framebuffer and its two renderbuffers are then created once
     * and kept for the whole run.
     */
    private static int framebuffer;

    private Pixels() {
    }

    /** Makes the surface current and clears it to black. */
    public static void clear() {
        // A context must be current before any GL object can be generated.
        HiddenWindow.makeCurrent();
        if (framebuffer == 0) {
            framebuffer = GL30.glGenFramebuffers();
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
            int color = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, color);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL11.GL_RGBA8, WIDTH, HEIGHT);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL30.GL_RENDERBUFFER, color);
            int depth = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, depth);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL30.GL_DEPTH24_STENCIL8, WIDTH, HEIGHT);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT, GL30.GL_RENDERBUFFER, depth);
        }
        // Bound again on every call, because drawing between calls may leave another framebuffer
        // bound.
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
        GL11.glViewport(0, 0, WIDTH, HEIGHT);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
    }

    /** The colour at a pixel counted from the top left, as 0xRRGGBB. */
    public static int at(int x, int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        // GL rows count from the bottom, so y is flipped: y 0 reads row 479. Reads from whatever
        // framebuffer is bound.
        GL11.glReadPixels(x, HEIGHT - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        // Java bytes are signed, so each is masked to 0..255 before shifting.
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }
}
