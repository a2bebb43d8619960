package net.elravan.util;

import java.util.Comparator;

import net.minecraft.client.renderer.VideoMode;

/**
 * Sorts ascending by width, then height, then ef() + eg() + eh(), then cQ(). Both arguments must
 * be VideoMode.
 */
public class VideoModeComparator implements Comparator {
   @Override
   public int compare(Object o1, Object o2) {
      VideoMode vidmode = (VideoMode)o1;
      VideoMode vidmode1 = (VideoMode)o2;
      if (vidmode.getWidth() != vidmode1.getWidth()) {
         return vidmode.getWidth() - vidmode1.getWidth();
      } else if (vidmode.getHeight() != vidmode1.getHeight()) {
         return vidmode.getHeight() - vidmode1.getHeight();
      } else {
         // Only the sum is compared here, so cQ() decides only between equal sums.
         int i = vidmode.ef() + vidmode.eg() + vidmode.eh();
         int j = vidmode1.ef() + vidmode1.eg() + vidmode1.eh();
         if (i != j) {
            return i - j;
         } else {
            return vidmode.cQ() != vidmode1.cQ() ? vidmode.cQ() - vidmode1.cQ() : 0;
         }
      }
   }
}
