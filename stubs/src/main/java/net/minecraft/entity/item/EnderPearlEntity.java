/* Stand-in for the game (Minecraft 1.16.5): a thrown ender pearl. */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EnderPearlEntity extends Entity {
    public EnderPearlEntity(World world) {
        super(EntityType.ENDER_PEARL, world);
    }

    /** The speed gravity takes off each tick. */
    public float getGravityVelocity() {
        return 0.03F;
    }
}
