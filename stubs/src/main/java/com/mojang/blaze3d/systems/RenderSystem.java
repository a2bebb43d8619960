/* Stand-in for the game (Minecraft 1.16.5): render state calls, passed to GlStateManager or to the GL calls of the same meaning. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

/**
 * The game's RenderSystem checks that calls come from the render thread; this one does no check.
 * Cull, lighting, rescale-normal, line width and multitexture calls go straight to GL rather than
 * through GlStateManager's cached state as in the game.
 */
public class RenderSystem {
    public static void pushMatrix() {
        GlStateManager.pushMatrix();
    }

    public static void popMatrix() {
        GlStateManager.popMatrix();
    }

    public static void translatef(float x, float y, float z) {
        GlStateManager.translatef(x, y, z);
    }

    public static void translated(double x, double y, double z) {
        GlStateManager.translated(x, y, z);
    }

    public static void scalef(float x, float y, float z) {
        GlStateManager.scalef(x, y, z);
    }

    public static void color4f(float red, float green, float blue, float alpha) {
        GlStateManager.color4f(red, green, blue, alpha);
    }

    public static void enableBlend() {
        GlStateManager.enableBlend();
    }

    public static void disableBlend() {
        GlStateManager.disableBlend();
    }

    public static void defaultBlendFunc() {
        blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
    }

    public static void blendFuncSeparate(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
    }

    public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor,
            GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
        blendFuncSeparate(srcColor.param, dstColor.param, srcAlpha.param, dstAlpha.param);
    }

    public static void enableAlphaTest() {
        GlStateManager.enableAlphaTest();
    }

    public static void disableAlphaTest() {
        GlStateManager.disableAlphaTest();
    }

    public static void enableDepthTest() {
        GlStateManager.enableDepthTest();
    }

    public static void disableDepthTest() {
        GlStateManager.disableDepthTest();
    }

    public static void depthMask(boolean flag) {
        GlStateManager.depthMask(flag);
    }

    public static void enableCull() {
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void disableCull() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    public static void enableTexture() {
        GlStateManager.enableTexture();
    }

    public static void disableTexture() {
        GlStateManager.disableTexture();
    }

    public static void enableLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void enableRescaleNormal() {
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    }

    public static void lineWidth(float width) {
        GL11.glLineWidth(width);
    }

    public static void glMultiTexCoord2f(int texture, float s, float t) {
        GL13.glMultiTexCoord2f(texture, s, t);
    }
}
