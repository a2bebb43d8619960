/*
 * Global switch gating `flushBuffers`, which finishes the client's main and crumbling buffer
 * sources only while the flag is true.
 */
package net.elravan.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderTypeBuffers;

public class BufferFlushControl {
   private static boolean flushRenderBuffers = true;
   private static Minecraft minecraft = Minecraft.getInstance();

   // returns the previous value
   public static boolean exchangeFlushFlag(boolean flushRenderBuffersIn) {
      boolean flag = flushRenderBuffers;
      flushRenderBuffers = flushRenderBuffersIn;
      return flag;
   }

   public static boolean isFlushRenderBuffers() {
      return flushRenderBuffers;
   }

   public static void flushBuffers() {
      if (flushRenderBuffers) {
         RenderTypeBuffers rendertypebuffers = minecraft.getRenderTypeBuffers();
         rendertypebuffers.getBufferSource().finish();
         rendertypebuffers.getCrumblingBufferSource().finish();
      }

   }
}
