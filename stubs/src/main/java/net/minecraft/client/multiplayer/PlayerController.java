/* Stand-in for the game (Minecraft 1.16.5): the player's block and entity interactions, keeping the block being broken. */
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public class PlayerController {
    protected final Minecraft mc;
    protected final ClientPlayNetHandler connection;
    private BlockPos currentBlock;

    public PlayerController(Minecraft mc, ClientPlayNetHandler connection) {
        this.mc = mc;
        this.connection = connection;
    }

    public boolean clickBlock(BlockPos pos, Direction face) {
        this.currentBlock = pos;
        return true;
    }

    public boolean onPlayerDamageBlock(BlockPos pos, Direction face) {
        this.currentBlock = pos;
        return true;
    }

    public boolean getIsHittingBlock() {
        return currentBlock != null;
    }

    public ActionResultType processRightClick(PlayerEntity player, World world, Hand hand) {
        return ActionResultType.PASS;
    }

    public ActionResultType processRightClickBlock(ClientPlayerEntity player, ClientWorld world, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public ActionResultType interactWithEntity(PlayerEntity player, Entity target, Hand hand) {
        return ActionResultType.PASS;
    }

    public ActionResultType interactWithEntity(PlayerEntity player, Entity target, EntityRayTraceResult ray, Hand hand) {
        return ActionResultType.PASS;
    }
}
