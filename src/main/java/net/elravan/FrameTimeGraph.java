/*
 * Records per-frame timings in 512-slot ring buffers and draws them as a vertical-bar graph on the
 * debug screen. updateFrameTimes runs once per frame. While the debug screen shows the lagometer
 * or frame graph, it sets active, stores the frame's elapsed time, each FrameTimer's accumulated
 * total and a collection flag in the next slot, then resets the timers. Work elsewhere is
 * bracketed by FrameTimer start and stop, which count only while active. renderFrameTimeGraph
 * reads the same arrays and times its own drawing, which the next updateFrameTimes subtracts from
 * the frame it records.
 */
package net.elravan;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.profiler.Profiler;
import net.elravan.util.MemoryMonitor;

public class FrameTimeGraph
{
    /**
     * Cached on the first updateFrameTimes call; renderFrameTimeGraph draws nothing while
     * gameSettings is still null.
     */
    private static Minecraft minecraft;
    private static GameSettings gameSettings;
    private static Profiler profiler;
    public static boolean active = false;
    public static FrameTimer renderTimer = new FrameTimer();
    public static FrameTimer updateTimer = new FrameTimer();
    public static FrameTimer chunkTimer = new FrameTimer();
    public static FrameTimer entityTimer = new FrameTimer();
    public static FrameTimer tileEntityTimer = new FrameTimer();
    public static FrameTimer particleTimer = new FrameTimer();
    public static FrameTimer gpuTimer = new FrameTimer();
    /**
     * Slots are chosen by masking with length - 1, which needs a power-of-two length; one index
     * addresses all eight time arrays and gcEventFlags, so they must share that length.
     */
    private static final long[] frameTimes = new long[512];
    private static final long[] renderTimes = new long[512];
    private static final long[] updateTimes = new long[512];
    private static final long[] chunkTimes = new long[512];
    private static final long[] entityTimes = new long[512];
    private static final long[] tileEntityTimes = new long[512];
    private static final long[] particleTimes = new long[512];
    private static final long[] gpuTimes = new long[512];
    private static final boolean[] gcEventFlags = new boolean[512];
    /**
     * Counts recorded frames; masked, it is also the slot written next, which rendering treats as
     * the oldest.
     */
    private static int frameIndex = 0;
    /**
     * -1 means no start yet, so the first active frame only sets the start and records nothing.
     */
    private static long frameStartNano = -1L;
    private static long graphTimeNano = 0L;

    public static void updateFrameTimes()
    {
        if (minecraft == null)
        {
            minecraft = Minecraft.getInstance();
            gameSettings = minecraft.gameSettings;
            profiler = minecraft.getProfiler();
        }

        if (gameSettings.showDebugInfo && (gameSettings.showLagometer || gameSettings.showFrameGraph))
        {
            active = true;
            long timeNowNano = System.nanoTime();

            if (frameStartNano == -1L)
            {
                frameStartNano = timeNowNano;
            }
            else
            {
                // Masks before incrementing: with frameIndex 513 this writes slot 1 and leaves
                // frameIndex at 514.
                int index = frameIndex & frameTimes.length - 1;
                ++frameIndex;
                MemoryMonitor.update();
                boolean gcEvent = MemoryMonitor.isGcEvent();
                frameTimes[index] = timeNowNano - frameStartNano - graphTimeNano;
                renderTimes[index] = renderTimer.totalTime;
                updateTimes[index] = updateTimer.totalTime;
                chunkTimes[index] = chunkTimer.totalTime;
                entityTimes[index] = entityTimer.totalTime;
                tileEntityTimes[index] = tileEntityTimer.totalTime;
                particleTimes[index] = particleTimer.totalTime;
                gpuTimes[index] = gpuTimer.totalTime;
                gcEventFlags[index] = gcEvent;
                // Resetting right after copying makes each slot hold one frame's totals; a timer
                // still running here loses its start, so its next stop adds nothing.
                renderTimer.reset();
                updateTimer.reset();
                tileEntityTimer.reset();
                entityTimer.reset();
                chunkTimer.reset();
                particleTimer.reset();
                gpuTimer.reset();
                // A fresh nanoTime rather than timeNowNano, so the bookkeeping above falls outside
                // every recorded frame.
                frameStartNano = System.nanoTime();
            }
        }
        else
        {
            active = false;
            // Clearing the start keeps a reopened graph from recording the whole hidden interval
            // as one frame.
            frameStartNano = -1L;
        }
    }

    public static void renderFrameTimeGraph(MatrixStack matrixStackIn, int scaleFactor)
    {
        if (gameSettings != null && (gameSettings.showLagometer || gameSettings.showFrameGraph))
        {
            long startNano = System.nanoTime();
            // Clears the depth buffer (GL_DEPTH_BUFFER_BIT) and switches to the projection matrix
            // (GL_PROJECTION). It sets an ortho view in framebuffer pixels with y pointing down. The
            // model view is then moved to z -2000, midway between the near plane at 1000 and the
            // far plane at 3000.
            GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT);
            GlStateManager.matrixMode(GL11.GL_PROJECTION);
            // Both matrices pushed here are popped after the text labels, restoring the caller's
            // projection and model view.
            GlStateManager.pushMatrix();
            int screenWidth = minecraft.getMainWindow().getFramebufferWidth();
            int screenHeight = minecraft.getMainWindow().getFramebufferHeight();
            GlStateManager.enableColorMaterial();
            GlStateManager.loadIdentity();
            GlStateManager.ortho(0.0D, screenWidth, screenHeight, 0.0D, 1000.0D, 3000.0D);
            GlStateManager.matrixMode(GL11.GL_MODELVIEW);
            GlStateManager.pushMatrix();
            GlStateManager.loadIdentity();
            GlStateManager.translatef(0.0F, 0.0F, -2000.0F);
            GL11.glLineWidth(1.0F);
            GlStateManager.disableTexture();
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder bufferbuilder = tessellator.getBuffer();
            bufferbuilder.begin(GL11.GL_LINES, DefaultVertexFormats.POSITION_COLOR);

            // Bars sit at x = slot index rather than by age, so the newest frame is at frameIndex
            // - 1 and new bars sweep right across the ring.
            for (int index = 0; index < frameTimes.length; ++index)
            {
                // (index - frameIndex) masked to 0..511 orders slots by age, 0 for the oldest and
                // 511 for the newest; scaled to 0..99 and offset by 155, brightness runs from 155
                // up to 254.
                int age = (index - frameIndex & frameTimes.length - 1) * 100 / frameTimes.length;
                age += 155;
                // Running base of the stack, starting at the bottom edge and moving up by each
                // drawn bar's height.
                float height = screenHeight;

                // A frame in which a collection ran draws only its full time bar, in orange tones, with
                // no breakdown.
                if (gcEventFlags[index])
                {
                    drawBar(index, frameTimes[index], age, age / 2, 0, height, bufferbuilder);
                }
                else
                {
                    // The full frame time starts from the bottom edge; category bars stack upward
                    // from it, GPU lowest, and render goes last without moving the base.
                    drawBar(index, frameTimes[index], age, age, age, height, bufferbuilder);
                    height = (float)((double)height - drawBar(index, gpuTimes[index], age / 2, age / 2, age / 2, height, bufferbuilder));
                    height = (float)((double)height - drawBar(index, particleTimes[index], 0, age, 0, height, bufferbuilder));
                    height = (float)((double)height - drawBar(index, tileEntityTimes[index], age, age, 0, height, bufferbuilder));
                    height = (float)((double)height - drawBar(index, entityTimes[index], age, 0, 0, height, bufferbuilder));
                    height = (float)((double)height - drawBar(index, chunkTimes[index], age, 0, age, height, bufferbuilder));
                    height = (float)((double)height - drawBar(index, updateTimes[index], 0, 0, age, height, bufferbuilder));
                    drawBar(index, renderTimes[index], 0, age, age, height, bufferbuilder);
                }
            }

            // Reference lines across all 512 columns at 166 px and 83 px above the bottom, the
            // heights of 33.3 ms and 16.7 ms frames.
            drawBarRange(0, frameTimes.length, 33333333L, 196, 196, 196, screenHeight, bufferbuilder);
            drawBarRange(0, frameTimes.length, 16666666L, 196, 196, 196, screenHeight, bufferbuilder);
            tessellator.draw();
            GlStateManager.enableTexture();
            int lineY60 = screenHeight - 80;
            int lineY30 = screenHeight - 160;
            // Config.isShowFrameTime picks milliseconds (33, 17) or frame rates (30, 60) as the
            // label text.
            String topText = Config.isShowFrameTime() ? "33" : "30";
            String bottomText = Config.isShowFrameTime() ? "17" : "60";
            // Each label is drawn twice, first one pixel right and down, then at its place over
            // it.
            minecraft.fontRenderer.drawString(matrixStackIn, topText, 2.0F, lineY30 + 1, -8947849);
            minecraft.fontRenderer.drawString(matrixStackIn, topText, 1.0F, lineY30, -3881788);
            minecraft.fontRenderer.drawString(matrixStackIn, bottomText, 2.0F, lineY60 + 1, -8947849);
            minecraft.fontRenderer.drawString(matrixStackIn, bottomText, 1.0F, lineY60, -3881788);
            GlStateManager.matrixMode(GL11.GL_PROJECTION);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(GL11.GL_MODELVIEW);
            GlStateManager.popMatrix();
            GlStateManager.enableTexture();
            // The text colour fades over the first second after MemoryMonitor.getLastGcTime(). Alpha 1
            // gives (255, 155, 20), and alpha 0 or later gives (170, 100, 10).
            float alpha = 1.0F - (float)((double)(System.currentTimeMillis() - MemoryMonitor.getLastGcTime()) / 1000.0D);
            alpha = Config.clamp(alpha, 0.0F, 1.0F);
            int red = (int)(170.0F + 85.0F * alpha);
            int green = (int)(100.0F + 55.0F * alpha);
            int blue = (int)(10.0F + 10.0F * alpha);
            int color = red << 16 | green << 8 | blue;
            // Puts the rate box just right of the 512-column graph and near the bottom, dividing
            // by scaleFactor to move from framebuffer pixels into text units.
            int x = 512 / scaleFactor + 2;
            int y = screenHeight / scaleFactor - 8;
            AbstractGui.fill(matrixStackIn, x - 1, y - 1, x + 50, y + 10, -1605349296);
            minecraft.fontRenderer.drawString(matrixStackIn, " " + MemoryMonitor.getMbPerSecond() + " MB/s", x, y, color);
            long endNano = System.nanoTime();
            graphTimeNano = endNano - startNano;
        }
    }

    private static long drawBar(int frameNum, long time, int r, int g, int b, float baseHeight, BufferBuilder tessellator)
    {
        // One pixel per 0.2 ms, so a 16.7 ms frame is 83 px tall; bars under 3 px are skipped and
        // return 0, adding nothing to the stack.
        long barHeight = time / 200000L;

        if (barHeight < 3L)
        {
            return 0L;
        }
        else
        {
            // The 0.5 offsets put the line through pixel centres; the segment spans baseHeight -
            // barHeight to baseHeight.
            tessellator.pos((double)((float)frameNum + 0.5F), (double)((float)((double)baseHeight - barHeight) + 0.5F), 0.0D).color(r, g, b, 255).endVertex();
            tessellator.pos((double)((float)frameNum + 0.5F), (double)(baseHeight + 0.5F), 0.0D).color(r, g, b, 255).endVertex();
            return barHeight;
        }
    }

    private static long drawBarRange(int frameStart, int frameEnd, long time, int r, int g, int b, float baseHeight, BufferBuilder tessellator)
    {
        // Same scale and 3 px cutoff as drawBar, but a horizontal segment at that height from
        // column frameStart to frameEnd.
        long barHeight = time / 200000L;

        if (barHeight < 3L)
        {
            return 0L;
        }
        else
        {
            tessellator.pos((double)((float)frameStart + 0.5F), (double)((float)((double)baseHeight - barHeight) + 0.5F), 0.0D).color(r, g, b, 255).endVertex();
            tessellator.pos((double)((float)frameEnd + 0.5F), (double)((float)((double)baseHeight - barHeight) + 0.5F), 0.0D).color(r, g, b, 255).endVertex();
            return barHeight;
        }
    }

    public static boolean isActive()
    {
        return active;
    }

    /**
     * Sums elapsed nanoseconds over any number of start and stop pairs within a frame; startTime 0
     * means not running.
     */
    public static class FrameTimer
        {
            public long startTime = 0L;
            public long totalTime = 0L;

            public void start()
            {
                // A start while already running is ignored, so the earlier start of the pair
                // counts.
                if (FrameTimeGraph.active && this.startTime == 0L)
                {
                    this.startTime = System.nanoTime();
                }
            }

            public void stop()
            {
                if (FrameTimeGraph.active && this.startTime != 0L)
                {
                    this.totalTime += System.nanoTime() - this.startTime;
                    this.startTime = 0L;
                }
            }

            /**
             * Called only by the outer class, right after totalTime is copied into a ring buffer.
             */
            private void reset()
            {
                this.totalTime = 0L;
                this.startTime = 0L;
            }
        }
}
