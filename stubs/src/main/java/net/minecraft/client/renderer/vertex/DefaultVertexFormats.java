/* Stand-in for the game (Minecraft 1.16.5): the vertex formats used. */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat POSITION = new VertexFormat(false, false);
    public static final VertexFormat POSITION_COLOR = new VertexFormat(true, false);
    public static final VertexFormat POSITION_TEX = new VertexFormat(false, true);
    public static final VertexFormat POSITION_COLOR_TEX = new VertexFormat(true, true);
    public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat(true, true);
    /**
     * Lightmap and normal elements go unrecorded here, unlike the game's formats.
     */
    public static final VertexFormat POSITION_COLOR_TEX_LIGHTMAP = new VertexFormat(true, true);
    public static final VertexFormat BLOCK = new VertexFormat(true, true);
}
