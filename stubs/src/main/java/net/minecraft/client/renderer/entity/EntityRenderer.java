/* Stand-in for the game (Minecraft 1.16.5): draws one kind of entity; here it only names the entity's texture (players' skins are not loaded, so the default skin, which the resources lack). */
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRenderer<T extends Entity> {
    public ResourceLocation getEntityTexture(T entity) {
        return new ResourceLocation("textures/entity/steve.png");
    }
}
