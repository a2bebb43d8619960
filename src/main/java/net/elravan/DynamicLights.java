package net.elravan;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;

/**
 * Dynamic lights: the light an entity gives off from what it holds, and one tracker per lit entity
 * that keeps the render chunks around it rebuilt.
 */
public class DynamicLights
{
    /**
     * Holds one tracker per entity id.
     */
    private static final DynamicLightRegistry lights = new DynamicLightRegistry();

    /**
     * The light level, 0 to 15, of the brightest block held in either hand.
     */
    public static int getLightLevel(Entity entity)
    {
        if (!(entity instanceof LivingEntity))
        {
            return 0;
        }

        LivingEntity livingEntity = (LivingEntity)entity;
        return Math.max(getLightLevel(livingEntity.getHeldItemMainhand()), getLightLevel(livingEntity.getHeldItemOffhand()));
    }

    private static int getLightLevel(ItemStack stack)
    {
        // Uses the light value of the held block's default state. Items that are not blocks give
        // 0.
        return stack.getItem() instanceof BlockItem ? ((BlockItem)stack.getItem()).getBlock().getDefaultState().getLightValue() : 0;
    }

    /**
     * Called once a frame: starts a tracker for each newly lit entity, moves the others, and drops
     * those that went dark or left the world after rebuilding the chunks they lit.
     */
    public static void update(WorldRenderer worldRenderer)
    {
        ClientWorld world = Minecraft.getInstance().world;

        if (world == null)
        {
            // Without a world, all trackers are discarded without refreshing any chunks.
            lights.clear();
            return;
        }

        // Ids seen this frame. A tracker whose entity id is missing is dropped below.
        Set<Integer> present = new HashSet<>();

        for (Entity entity : world.getAllEntities())
        {
            present.add(entity.getEntityId());

            // A tracker is created only once per id, and only while the entity gives off light.
            if (lights.get(entity.getEntityId()) == null && getLightLevel(entity) > 0)
            {
                lights.put(entity.getEntityId(), new DynamicLight(entity));
            }
        }

        for (DynamicLight light : lights.getLights())
        {
            Entity entity = light.getTrackedEntity();

            if (present.contains(entity.getEntityId()) && getLightLevel(entity) > 0)
            {
                light.updateRenderedChunks(worldRenderer);
            }
            else
            {
                // Chunks are refreshed before the tracker is removed, so its light does not
                // linger.
                light.rebuildChunks(worldRenderer);
                lights.remove(entity.getEntityId());
            }
        }
    }
}
