package app.clickgui;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.blur.RenderUtil;
import net.minecraft.util.ResourceLocation;

/**
 * Images on quads in the world.
 */
public class ImageRenderer {
    /**
     * The image on the w by h quad at (x, y, z) of the stack, tinted per corner: top left, bottom
     * left, bottom right, top right.
     */
    public static void drawImage(MatrixStack stack, ResourceLocation image, double x, double y, double z, double w, double h, int c1, int c2, int c3, int c4) {
        // The texture has to be bound first, because drawCircle draws with whatever texture is
        // bound.
        RenderUtil.bindTexture(image);
        // drawCircle works with any bound texture, so it draws this image, not only a circle
        // sprite.
        RenderUtil.drawCircle(stack, x, y, z, w, h, c1, c2, c3, c4);
    }
}
