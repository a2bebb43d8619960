/* Stand-in for the game (Minecraft 1.16.5): a texture atlas; sprites get their index and place in a grid of 16-pixel cells as they are asked for. */
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public class AtlasTexture {
    public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");
    static final int CELLS = 64;
    private static final Set<String> ANIMATED = Set.of("block/water_still", "block/water_flow", "block/lava_still", "block/lava_flow", "block/fire_0", "block/fire_1", "block/nether_portal");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();
    private int animatedCount;

    public AtlasTexture(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getTextureLocation() {
        return location;
    }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        // An unknown name gets the next free cell here; the game returns its missing-texture
        // sprite.
        return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(this, n, sprites.size(), ANIMATED.contains(n.getPath()) ? animatedCount++ : -1));
    }

    public int getSpriteCount() {
        return sprites.size();
    }

    /** True for the block atlas. */
    public boolean isTerrain() {
        return LOCATION_BLOCKS_TEXTURE.equals(location);
    }
}
