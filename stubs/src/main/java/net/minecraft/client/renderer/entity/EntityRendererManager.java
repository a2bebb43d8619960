/* Stand-in for the game (Minecraft 1.16.5): the entity renderers and their shared state, here the camera. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Quaternion;

public class EntityRendererManager {
    public final ActiveRenderInfo info;
    private final EntityRenderer<Entity> renderer = new EntityRenderer<>();

    public EntityRendererManager(ActiveRenderInfo info) {
        this.info = info;
    }

    /** The camera's rotation, turning a quad to face the camera. */
    public Quaternion getCameraOrientation() {
        org.joml.Quaternionf q = new org.joml.Quaternionf().rotateY((float) Math.toRadians(-info.getYaw())).rotateX((float) Math.toRadians(info.getPitch()));
        return new Quaternion(q.x, q.y, q.z, q.w);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        // One renderer serves every entity, where the game picks one by entity type.
        return (EntityRenderer<T>) (EntityRenderer<?>) renderer;
    }
}
