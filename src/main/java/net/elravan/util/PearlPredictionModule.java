package net.elravan.util;

/**
 * Holds a single advance width that is set at construction and never changed.
 */
public class PearlPredictionModule implements net.minecraft.client.gui.fonts.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 {
   private float advance;

   public PearlPredictionModule(float advanceWidth) {
      this.advance = advanceWidth;
   }

   @Override
   public float getAdvance() {
      return this.advance;
   }
}
