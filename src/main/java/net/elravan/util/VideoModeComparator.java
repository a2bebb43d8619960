package net.elravan.util;

import java.util.Comparator;

import net.minecraft.client.renderer.VideoMode;

/**
 * Sorts ascending by width, then height, then getRedBits() + getGreenBits() + getBlueBits(), then
 * getRefreshRate(). Both arguments must be VideoMode.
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
         // Only the sum is compared here, so getRefreshRate() decides only between equal sums.
         int colorBits = vidmode.getRedBits() + vidmode.getGreenBits() + vidmode.getBlueBits();
         int colorBits1 = vidmode1.getRedBits() + vidmode1.getGreenBits() + vidmode1.getBlueBits();
         if (colorBits != colorBits1) {
            return colorBits - colorBits1;
         } else {
            return vidmode.getRefreshRate() != vidmode1.getRefreshRate() ? vidmode.getRefreshRate() - vidmode1.getRefreshRate() : 0;
         }
      }
   }
}
