/* Stand-in for the game (Minecraft 1.16.5): holds the texture atlases. */
package net.minecraft.client.renderer.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, AtlasTexture> atlases = new HashMap<>();

    public AtlasTexture getAtlasTexture(ResourceLocation location) {
        // An unknown location gets a new empty atlas, unlike the game, which holds only loaded
        // atlases.
        return atlases.computeIfAbsent(location, AtlasTexture::new);
    }
}
