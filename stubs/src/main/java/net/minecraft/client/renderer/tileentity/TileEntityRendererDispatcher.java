/* Stand-in for the game (Minecraft 1.16.5): the holder of the tile-entity renderers. */
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    private final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new HashMap<>();

    public TileEntityRendererDispatcher() {
        // Only chests have a renderer here; the game registers many more.
        renderers.put(TileEntityType.CHEST, new ChestTileEntityRenderer<>(this));
    }

    public TileEntityRenderer<?> getRenderer(TileEntityType<?> type) {
        return renderers.get(type);
    }
}
