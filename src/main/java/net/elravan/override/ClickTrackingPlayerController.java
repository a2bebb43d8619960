package net.elravan.override;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.PlayerController;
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

public class ClickTrackingPlayerController extends PlayerController {

    /**
     * True only while one of the four block-related overrides is inside its super call.
     */
    private boolean clickingBlock = false;
    private BlockPos clickedPos = null;
    private Entity clickedEntity = null;

    public ClickTrackingPlayerController(Minecraft mcIn, ClientPlayNetHandler netHandler) {
        super(mcIn, netHandler);
    }

    @Override
    public boolean clickBlock(BlockPos loc, Direction face) {
        this.clickingBlock = true;
        this.clickedPos = loc;
        boolean flag = super.clickBlock(loc, face);
        this.clickingBlock = false;
        return flag;
    }

    @Override
    public boolean onPlayerDamageBlock(BlockPos posBlock, Direction directionFacing) {
        this.clickingBlock = true;
        this.clickedPos = posBlock;
        boolean flag = super.onPlayerDamageBlock(posBlock, directionFacing);
        this.clickingBlock = false;
        return flag;
    }

    @Override
    public ActionResultType processRightClick(PlayerEntity player, World worldIn, Hand hand) {
        // No position is recorded here, so clickedPos keeps whatever an earlier block click set.
        this.clickingBlock = true;
        ActionResultType actionresulttype = super.processRightClick(player, worldIn, hand);
        this.clickingBlock = false;
        return actionresulttype;
    }

    @Override
    public ActionResultType processRightClickBlock(ClientPlayerEntity player, ClientWorld worldIn, Hand hand, BlockRayTraceResult blockRayTraceResult) {
        this.clickingBlock = true;
        this.clickedPos = blockRayTraceResult.getPos();
        ActionResultType actionresulttype = super.processRightClickBlock(player, worldIn, hand, blockRayTraceResult);
        this.clickingBlock = false;
        return actionresulttype;
    }

    @Override
    public ActionResultType interactWithEntity(PlayerEntity player, Entity target, Hand hand) {
        // Entity interactions record the target but leave clickingBlock untouched.
        this.clickedEntity = target;
        return super.interactWithEntity(player, target, hand);
    }

    @Override
    public ActionResultType interactWithEntity(PlayerEntity player, Entity target, EntityRayTraceResult ray, Hand hand) {
        this.clickedEntity = target;
        return super.interactWithEntity(player, target, ray, hand);
    }

    public boolean isClickingBlock() {
        return this.clickingBlock;
    }

    public BlockPos getClickedPos() {
        return this.clickedPos;
    }

    public Entity getClickedEntity() {
        return this.clickedEntity;
    }

}
