/* Stand-in for the game (Minecraft 1.16.5): the main framebuffer, which here is the window's own; its texture is a copy of what was drawn so far. */
package net.minecraft.client.shader;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

import net.minecraft.client.Minecraft;

public class Framebuffer {
    private int texture = -1;

    public Framebuffer() {
    }

    /** An offscreen buffer of that size; the stand-in draws into the window's own. */
    public Framebuffer(int width, int height, boolean useDepth) {
    }

    public void bindFramebuffer(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        if (setViewport) {
            GL11.glViewport(0, 0, Minecraft.getInstance().getMainWindow().getFramebufferWidth(), Minecraft.getInstance().getMainWindow().getFramebufferHeight());
        }
    }

    public void bindFramebufferTexture() {
        if (texture < 0) {
            texture = GL11.glGenTextures();
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, 0);
        GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 0, 0, Minecraft.getInstance().getMainWindow().getFramebufferWidth(),
                Minecraft.getInstance().getMainWindow().getFramebufferHeight(), 0);
    }
}
