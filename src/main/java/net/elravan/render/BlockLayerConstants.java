package net.elravan.render;

import net.minecraft.client.renderer.RenderType;

/**
 * QuadSpriteSplitter compares translucentLayer by reference. Quads on that layer keep their buffer
 * order instead of being grouped by sprite.
 */
public class BlockLayerConstants {
   public static final RenderType firstLayer = RenderType.去你的();
   public static final RenderType secondLayer = RenderType.看看它();
   public static final RenderType thirdLayer = RenderType.基佬();
   public static final RenderType translucentLayer = RenderType.納斯瓦伊();
   public static final RenderType fifthLayer = RenderType.的妻子();
   public static final RenderType sixthLayer = RenderType.你需要去他媽的();
   public static final RenderType seventhLayer = RenderType.瘟疫();
   public static final RenderType eighthLayer = RenderType.伊戈爾();
   public static final RenderType ninthLayer = RenderType.獼猴();
   public static final RenderType tenthLayer = RenderType.陰戶靠牆幹了你();
   public static final RenderType eleventhLayer = RenderType.b();
}
