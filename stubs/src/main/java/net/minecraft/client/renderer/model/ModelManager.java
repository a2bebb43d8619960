/* Stand-in for the game (Minecraft 1.16.5): holds the texture atlases. */
package net.minecraft.client.renderer.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2;
import net.minecraft.util.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2> atlases = new HashMap<>();

    public u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2 getAtlasTexture(ResourceLocation location) {
        return atlases.computeIfAbsent(location, u5409u666eu8cfdu4ebau64cdu4e86u6211u7684u96deu5df4_2::new);
    }
}
