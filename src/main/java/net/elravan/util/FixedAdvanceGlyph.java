/*
 * Font glyph whose advance width is fixed when it is constructed and never changes afterwards.
 */
package net.elravan.util;

public class FixedAdvanceGlyph implements net.minecraft.client.gui.fonts.IGlyph {
   private float advance;

   public FixedAdvanceGlyph(float advanceWidth) {
      this.advance = advanceWidth;
   }

   @Override
   public float getAdvance() {
      return this.advance;
   }
}
