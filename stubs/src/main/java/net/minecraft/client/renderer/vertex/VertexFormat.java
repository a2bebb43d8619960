/* Stand-in for the game (Minecraft 1.16.5): which elements a vertex carries besides its position. */
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final boolean hasColor;
    private final boolean hasTexture;

    public VertexFormat(boolean hasColor, boolean hasTexture) {
        this.hasColor = hasColor;
        this.hasTexture = hasTexture;
    }

    public boolean hasColor() {
        return hasColor;
    }

    public boolean hasTexture() {
        return hasTexture;
    }
}
