/* Stand-in for the game (Minecraft 1.16.5): a render layer; the five block layers carry their index as ordinal. */
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid", 0, GL11.GL_QUADS);
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped", 1, GL11.GL_QUADS);
    private static final RenderType CUTOUT = new RenderType("cutout", 2, GL11.GL_QUADS);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", 3, GL11.GL_QUADS);
    private static final RenderType TRIPWIRE = new RenderType("tripwire", 4, GL11.GL_QUADS);
    private static final RenderType TRANSLUCENT_NO_CRUMBLING = new RenderType("translucent_no_crumbling", -1, GL11.GL_QUADS);
    private static final RenderType LEASH = new RenderType("leash", -1, GL11.GL_TRIANGLE_STRIP);
    private static final RenderType WATER_MASK = new RenderType("water_mask", -1, GL11.GL_QUADS);
    private static final RenderType GLINT = new RenderType("glint", -1, GL11.GL_QUADS);
    private static final RenderType ENTITY_GLINT = new RenderType("entity_glint", -1, GL11.GL_QUADS);
    private static final RenderType LIGHTNING = new RenderType("lightning", -1, GL11.GL_QUADS);
    private static final RenderType LINES = new RenderType("lines", -1, GL11.GL_LINES);
    /** The block layers. */
    public static final RenderType[] CHUNK_RENDER_TYPES = {SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, TRIPWIRE};
    private static final Map<String, RenderType> ENTITY_TYPES = new HashMap<>();
    private final String name;
    private final int ordinal;
    private final int drawMode;

    private RenderType(String name, int ordinal, int drawMode) {
        this.name = name;
        this.ordinal = ordinal;
        this.drawMode = drawMode;
    }

    public static RenderType getSolid() {
        return SOLID;
    }

    public static RenderType getCutoutMipped() {
        return CUTOUT_MIPPED;
    }

    public static RenderType getCutout() {
        return CUTOUT;
    }

    public static RenderType getTranslucent() {
        return TRANSLUCENT;
    }

    public static RenderType getTranslucentNoCrumbling() {
        return TRANSLUCENT_NO_CRUMBLING;
    }

    public static RenderType getLeash() {
        return LEASH;
    }

    public static RenderType getWaterMask() {
        return WATER_MASK;
    }

    public static RenderType getGlint() {
        return GLINT;
    }

    public static RenderType getEntityGlint() {
        return ENTITY_GLINT;
    }

    public static RenderType getLightning() {
        return LIGHTNING;
    }

    public static RenderType getLines() {
        return LINES;
    }

    public static RenderType getEntitySolid(ResourceLocation texture) {
        return ENTITY_TYPES.computeIfAbsent("entity_solid " + texture, n -> new RenderType(n, -1, GL11.GL_QUADS));
    }

    /** An entity layer with alpha cut-out. */
    public static RenderType getEntityCutout(ResourceLocation texture) {
        return ENTITY_TYPES.computeIfAbsent("entity_cutout " + texture, n -> new RenderType(n, -1, GL11.GL_QUADS));
    }

    /** Index among the block layers, -1 for other layers. */
    public int ordinal() {
        return ordinal;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public VertexFormat getVertexFormat() {
        return DefaultVertexFormats.BLOCK;
    }

    @Override
    public String toString() {
        return name;
    }
}
