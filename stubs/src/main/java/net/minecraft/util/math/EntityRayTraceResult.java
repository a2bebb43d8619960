/* Stand-in for the game (Minecraft 1.16.5): a ray hit on an entity. */
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
