package net.elravan.render;

import net.minecraft.client.renderer.RenderType;

/**
 * QuadSpriteSplitter compares translucentLayer by reference. Quads on that layer keep their buffer
 * order instead of being grouped by sprite.
 */
public class BlockLayerConstants {
   public static final RenderType firstLayer = RenderType.getSolid();
   public static final RenderType secondLayer = RenderType.getCutoutMipped();
   public static final RenderType thirdLayer = RenderType.getCutout();
   public static final RenderType translucentLayer = RenderType.getTranslucent();
   public static final RenderType fifthLayer = RenderType.getTranslucentNoCrumbling();
   public static final RenderType sixthLayer = RenderType.getLeash();
   public static final RenderType seventhLayer = RenderType.getWaterMask();
   public static final RenderType eighthLayer = RenderType.getGlint();
   public static final RenderType ninthLayer = RenderType.getEntityGlint();
   public static final RenderType tenthLayer = RenderType.getLightning();
   public static final RenderType eleventhLayer = RenderType.getLines();
}
