/* Stand-in for the game (Minecraft 1.16.5): a player in the client's world. */
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public AbstractClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }

    /** No skins are downloaded here: every player wears the default one. */
    public ResourceLocation getLocationSkin() {
        return new ResourceLocation("textures/entity/steve.png");
    }
}
