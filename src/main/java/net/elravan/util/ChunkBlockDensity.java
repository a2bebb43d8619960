package net.elravan.util;

import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher.ChunkRender;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.chunk.ChunkSection;

public class ChunkBlockDensity {
   public static int getBlockCount(ChunkRender renderChunk) {
      ChunkSection[] sections = renderChunk.getChunk().getSections();
      if (sections == null) {
         return 0;
      } else {
         // Shifting y right by 4 picks the 16-block section. Example: y 64 gives index 4.
         int index = renderChunk.getPosition().getY() >> 4;
         ChunkSection section = sections[index];
         return section == null ? 0 : section.getBlockRefCount();
      }
   }

   public static double getDensity(ChunkRender renderChunk) {
      return toFactor(getBlockCount(renderChunk));
   }

   // Maps the share of filled blocks in a 16x16x16 section to a curve that peaks at half full
   public static double toFactor(int blockCount) {
      double fill = blockCount / 4096.0D;
      // Scaling by 0.995 keeps a full section off the edge. With 4096 blocks centred is 0.99,
      // so 1 - centred * centred is 0.0199 rather than 0.
      fill *= 0.995D;
      double centred = fill * 2.0D - 1.0D;
      centred = MathHelper.clamp(centred, -1.0D, 1.0D);
      return MathHelper.sqrt(1.0D - centred * centred);
   }
}
