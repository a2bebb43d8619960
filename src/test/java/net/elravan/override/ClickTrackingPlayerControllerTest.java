/*
 * Checks that the controller remembers the position of the last block clicked, whether by a left
 * click or a right click on a block. A right click on nothing leaves that position as it was.
 * Interacting with an entity records that entity.
 */
package net.elravan.override;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ClickTrackingPlayerControllerTest {
    @Test
    void remembersTheLastClickedBlockAndEntity() {
        ClickTrackingPlayerController controller = new ClickTrackingPlayerController(Minecraft.getInstance(), new ClientPlayNetHandler());
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        // The player and the entity are built with a null first argument and are used only as
        // arguments to the controller.
        ClientPlayerEntity player = new ClientPlayerEntity(null, world);
        Entity pig = new Entity(null, world);

        controller.clickBlock(new BlockPos(1, 2, 3), Direction.UP);
        assertEquals(new BlockPos(1, 2, 3), controller.getClickedPos());
        controller.processRightClickBlock(player, world, Hand.MAIN_HAND, new BlockRayTraceResult(Direction.UP, new BlockPos(4, 5, 6)));
        // A right click that does not hit a block follows the block click and leaves the stored
        // position as it was.
        controller.processRightClick(player, world, Hand.MAIN_HAND);
        assertEquals(new BlockPos(4, 5, 6), controller.getClickedPos());
        controller.interactWithEntity(player, pig, Hand.MAIN_HAND);
        assertSame(pig, controller.getClickedEntity());
        // After these calls, the controller does not report a block click in progress.
        assertFalse(controller.isClickingBlock());
    }
}
