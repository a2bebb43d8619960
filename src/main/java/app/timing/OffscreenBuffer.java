package app.timing;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * An offscreen framebuffer of the window's size with a colour texture. bind() sends drawing into it;
 * unbind() draws its texture over the whole screen into whatever is bound now, unblended and
 * untinted; drawBoundTexture() draws the texture that is bound now the same way. Both leave the
 * GL state as it was. Quads are in GUI coordinates.
 */
public class OffscreenBuffer implements GameAccess {
    private final boolean depth;
    private int framebuffer = -1;
    private int texture;

    public OffscreenBuffer(boolean depth) {
        this.depth = depth;
    }

    public OffscreenBuffer build() {
        framebuffer = GL30.glGenFramebuffers();
        texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, window.getFramebufferWidth(), window.getFramebufferHeight(), 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (java.nio.ByteBuffer) null);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, texture, 0);
        if (depth) {
            int buffer = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, buffer);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL30.GL_DEPTH24_STENCIL8, window.getFramebufferWidth(), window.getFramebufferHeight());
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT, GL30.GL_RENDERBUFFER, buffer);
        }
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        return this;
    }

    public void bind() {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
        GL11.glViewport(0, 0, window.getFramebufferWidth(), window.getFramebufferHeight());
    }

    public void unbind() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        drawBoundTexture();
    }

    /**
     * Draws the buffer's texture over the screen as the caller has set the GL state (blended, in
     * the current colour), leaving the enabled flags as they were.
     */
    public void draw() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        quad();
        GL11.glPopAttrib();
    }

    public int getTexture() {
        return texture;
    }

    public static void drawBoundTexture() {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1, 1, 1, 1);
        quad();
        GL11.glPopAttrib();
    }

    private static void quad() {
        float width = window.getScaledWidth(), height = window.getScaledHeight();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(0, 0);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(0, height);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(width, height);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(width, 0);
        GL11.glEnd();
    }
}
