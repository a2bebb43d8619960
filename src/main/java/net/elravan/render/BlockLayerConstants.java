/*
 * Caches the layer objects returned by the `RenderType` factory methods as static constants, so
 * other code can compare layers by reference instead of calling the factories again.
 */
package net.elravan.render;

import net.minecraft.client.renderer.RenderType;

public class BlockLayerConstants {
   public static final RenderType solidLayer = RenderType.getSolid();
   public static final RenderType cutoutMippedLayer = RenderType.getCutoutMipped();
   public static final RenderType cutoutLayer = RenderType.getCutout();
   /**
    * `QuadSpriteSplitter` compares against this constant with `!=`, so a layer only matches when
    * it is this same instance.
    */
   public static final RenderType translucentLayer = RenderType.getTranslucent();
   public static final RenderType translucentNoCrumblingLayer = RenderType.getTranslucentNoCrumbling();
   public static final RenderType leashLayer = RenderType.getLeash();
   public static final RenderType waterMaskLayer = RenderType.getWaterMask();
   public static final RenderType glintLayer = RenderType.getGlint();
   public static final RenderType entityGlintLayer = RenderType.getEntityGlint();
   public static final RenderType lightningLayer = RenderType.getLightning();
   public static final RenderType linesLayer = RenderType.getLines();
}
