/*
 * Draws a popup color picker panel with a saturation-brightness square, a hue bar, an alpha bar
 * and Copy and Paste buttons, and edits a color held as HSB plus alpha. mouseClicked starts a drag
 * when a press lands on the square or a bar, and it also handles the buttons. While a drag flag is
 * set, render reads the mouse each frame, and mouseReleased clears every flag. Because render
 * rebuilds the stored color from hsb and alpha before it applies a drag, a dragged change reaches
 * getRGB only after the next render.
 */
package client.gui.colorpicker;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.util.font.Fonts;
import app.blur.Color2;
import app.blur.RectRenderer;
import app.blur.RenderUtil.ColorUtil;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector4f;

public class ColorPicker {
   private Color color;
   public Vector4f pos = new Vector4f();
   /**
    * Holds hue, saturation and brightness in 0..1. The constructor replaces this with the
    * three-element array from RGBtoHSB, which render reads up to index 2.
    */
   private float[] hsb = new float[2];
   private float alpha;
   /**
    * The drag flags are set by mouseClicked, read by render each frame and cleared together by
    * mouseReleased.
    */
   private boolean dragging;
   private boolean hueDragging;
   private boolean alphaDragging;

   public ColorPicker(Color color, Vector4f pos) {
      this.pos = pos;
      this.color = color;
      this.hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
      this.alpha = color.getAlpha() / 255.0F;
   }

   // HSB values shared between all pickers by the Copy and Paste buttons
   public static float[] savedHsb = new float[2];

   public void render(MatrixStack stack, int mouseX, int mouseY) {
      // Rebuilds the color from hsb, with alpha scaled to 0..255, before anything is drawn.
      this.color = new Color(Color2.withAlpha(Color.getHSBColor(this.hsb[0], this.hsb[1], this.hsb[2]).getRGB(), (int)(this.alpha * 255.0F)));
      float width = 114.0F;
      // The panel sits at pos.x + pos.z - 6 horizontally and 4 below the vertical middle of pos.
      // mouseClicked repeats this math so its hit areas line up.
      float x = this.pos.x + this.pos.z - 10.0F + 4.0F;
      float y = this.pos.y + this.pos.w / 2.0F + 4.0F;
      RectRenderer.drawShadow(this.pos.x + this.pos.z - 10.0F + 4.0F, this.pos.y + this.pos.w / 2.0F + 4.0F, 114.0F, 160.5F, 9, (new Color(0, 0, 0)).getRGB());
      RectRenderer.drawRoundedRect(this.pos.x + this.pos.z - 10.0F + 4.0F, this.pos.y + this.pos.w / 2.0F + 4.0F, 114.0F, 160.5F, 3.0F, (new Color(17, 18, 21)).getRGB());
      // The square's corners are filled with white, black, the hue at full saturation and
      // brightness, and black.
      RectRenderer.drawRoundedRect(x + 4.0F, y + 4.0F, width - 8.0F, width - 8.0F, 2.0F, Color.WHITE.getRGB(), Color.BLACK.getRGB(), Color.getHSBColor(this.hsb[0], 1.0F, 1.0F).getRGB(), Color.BLACK.getRGB());
      float circleX;
      float circleY;
      if (this.dragging) {
         // saturation from the horizontal, brightness from the vertical position in the square
         circleX = MathHelper.clamp(mouseX - x - 4.0F, 0.0F, width - 8.0F) / (width - 8.0F);
         // With width 114 the square is 106 wide. A mouse 53 px into it gives saturation 0.5, and
         // at the top edge circleY is 0, so brightness becomes 1.
         circleY = MathHelper.clamp(mouseY - y - 4.0F, 0.0F, width - 8.0F) / (width - 8.0F);
         this.hsb[1] = circleX;
         this.hsb[2] = 1.0F - circleY;
      }

      // The knob position comes from hsb, so it also shows values set by the constructor or by
      // paste.
      circleX = x + 4.0F + this.hsb[1] * (width - 8.0F);
      circleY = y + 4.0F + (1.0F - this.hsb[2]) * (width - 8.0F);
      RectRenderer.drawCircle(circleX + 1.0F, circleY + 1.0F, 8.0F, Color.BLACK.getRGB());
      RectRenderer.drawCircle(circleX + 1.0F, circleY + 1.0F, 6.0F, Color2.withAlpha(this.color.getRGB(), 255));

      int i;
      float hue;
      // Draws one circle of radius 6 per column over 102 columns, painting hues from 0 to just
      // under 1.
      for(i = 0; i < width - 12.0F; ++i) {
         hue = i / (width - 12.0F);
         RectRenderer.drawCircle(x + 6.0F + i, y + width + 6.0F, 6.0F, Color2.withAlpha(Color.HSBtoRGB(hue, 1.0F, 1.0F), 255));
      }

      // The alpha bar blends the opaque current color with the panel background across the same
      // 102 columns.
      for(i = 0; i < width - 12.0F; ++i) {
         hue = i / (width - 12.0F);
         RectRenderer.drawCircle(x + 6.0F + i, y + width + 18.0F, 6.0F, ColorUtil.interpolate(Color2.withAlpha(this.color.getRGB(), 255), (new Color(17, 18, 21)).getRGB(), 1.0F - hue));
      }

      RectRenderer.drawCircle(x + 6.0F + this.alpha * (width - 12.0F), y + width + 18.0F, 8.0F, Color.BLACK.getRGB());
      RectRenderer.drawCircle(x + 6.0F + this.alpha * (width - 12.0F), y + width + 18.0F, 6.0F, ColorUtil.interpolate((new Color(17, 18, 21)).getRGB(), Color2.withAlpha(this.color.getRGB(), 255), this.alpha));
      // Hue and alpha drags are applied after the bars are drawn, so this.color picks them up next
      // frame. For example, a mouse 51 px past x + 6 gives 0.5.
      if (this.hueDragging) {
         hue = MathHelper.clamp(mouseX - x - 6.0F, 0.0F, width - 12.0F) / (width - 12.0F);
         this.hsb[0] = hue;
      }

      if (this.alphaDragging) {
         hue = MathHelper.clamp(mouseX - x - 6.0F, 0.0F, width - 12.0F) / (width - 12.0F);
         this.alpha = hue;
      }

      // Two 51-wide buttons with a 4 px gap sit 4 px above the panel's bottom at 160.5.
      RectRenderer.drawRoundedRect(x + 4.0F, y + 160.5F - 18.0F - 4.0F, 51.0F, 18.0F, 3.0F, (new Color(40, 45, 51)).getRGB());
      RectRenderer.drawRoundedRect(x + 4.0F + 51.0F + 4.0F, y + 160.5F - 18.0F - 4.0F, 51.0F, 18.0F, 3.0F, (new Color(40, 45, 51)).getRGB());
      Fonts.fonts[14].drawCenteredString(stack, "Copy", x + 4.0F + 25.5F, y + 160.5F - 14.5F, -1);
      Fonts.fonts[14].drawCenteredString(stack, "Paste", x + 4.0F + 51.0F + 4.0F + 25.5F, y + 160.5F - 14.5F, -1);
      // The hue knob is drawn last, so it lies over the bar and uses the hue just updated.
      RectRenderer.drawCircle(x + 6.0F + this.hsb[0] * (width - 12.0F), y + width + 6.0F, 8.0F, Color.BLACK.getRGB());
      RectRenderer.drawCircle(x + 6.0F + this.hsb[0] * (width - 12.0F), y + width + 6.0F, 6.0F, Color.HSBtoRGB(this.hsb[0], 1.0F, 1.0F));
   }

   /**
    * Re-derives hsb and alpha from the stored color, so the next render, which rebuilds color from
    * them, keeps that color.
    */
   public void updateHsb() {
      this.hsb = Color.RGBtoHSB(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), null);
      this.alpha = this.color.getAlpha() / 255.0F;
   }

   public int getRGB() {
      return this.color.getRGB();
   }

   /**
    * Each region is checked on its own, so one press is tested against all of them.
    */
   public void mouseClicked(int mouseX, int mouseY) {
      float width = 114.0F;
      float x = this.pos.x + this.pos.z - 10.0F + 4.0F;
      float y = this.pos.y + this.pos.w / 2.0F + 4.0F;
      if (Color2.isHovered(mouseX, mouseY, x + 4.0F, y + width + 1.0F, width - 8.0F, 6.0F)) {
         this.hueDragging = true;
      }

      if (Color2.isHovered(mouseX, mouseY, x + 4.0F, y + 160.5F - 18.0F - 4.0F, 51.0F, 18.0F)) {
         // Copy saves only hue, saturation and brightness; alpha is not shared.
         savedHsb = Color.RGBtoHSB(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), null);
      }

      // pasting only works once a full HSB triple has been copied
      if (Color2.isHovered(mouseX, mouseY, x + 4.0F + 51.0F + 4.0F, y + 160.5F - 18.0F - 4.0F, 51.0F, 18.0F) && savedHsb.length >= 3) {
         // new Color(int) is opaque, but this.alpha is left unchanged, so the next render
         // reapplies this picker's own alpha.
         this.color = new Color(Color.HSBtoRGB(savedHsb[0], savedHsb[1], savedHsb[2]));
         this.hsb = Color.RGBtoHSB(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), null);
      }

      if (Color2.isHovered(mouseX, mouseY, x + 4.0F, y + width + 13.0F, width - 8.0F, 6.0F)) {
         this.alphaDragging = true;
      }

      if (Color2.isHovered(mouseX, mouseY, x + 4.0F, y + 4.0F, width - 8.0F, width - 8.0F)) {
         this.dragging = true;
      }

   }

   /**
    * Ends every drag wherever the mouse is; values set during the last render stay.
    */
   public void mouseReleased(int mouseX, int mouseY) {
      this.dragging = false;
      this.hueDragging = false;
      this.alphaDragging = false;
   }
}
