package app.timing.inventory;

import app.timing.GameAccess;
import net.minecraft.block.AirBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class HotbarSwapper implements GameAccess {
    public static boolean isSwapping;
    private boolean hasPendingSwap;
    private int pendingSlot = -1;

    public static boolean isAirBelow(float distance) {
        if (Minecraft.getInstance().player == null)
            return false;

        BlockPos blockPos = new BlockPos(mc.player.getPosX(),
                mc.player.getPosY() - distance,
                mc.player.getPosZ());
        return mc.world.getBlockState(blockPos).getBlock() instanceof AirBlock;
    }


    public void applyPendingSwap(final boolean resetAfter) {
        if (hasPendingSwap && pendingSlot != -1) {
            isSwapping = true;
            mc.player.inventory.currentItem = pendingSlot;
            if (resetAfter) {
                hasPendingSwap = false;
                pendingSlot = -1;
                isSwapping = false;
            }
        }
    }

    public void setPendingSlot(final int slot) {
        this.pendingSlot = slot;
        this.hasPendingSwap = true;
    }

    public static void useItem(Hand hand) {
        mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(hand));
        mc.gameRenderer.itemRenderer.resetEquippedProgress(hand);
    }

    public static int distanceTo2D(long x1, long z1) {
        float xDist = (float) (mc.player.getPosX() - x1);
        float zDist = (float) (mc.player.getPosZ() - z1);
        return (int) MathHelper.sqrt(xDist * xDist + zDist * zDist);
    }

    public static int distanceTo3D(long x1, long y1, long z1) {
        float xDist = (float) (mc.player.getPosX() - x1);
        float yDist = (float) (mc.player.getPosY() - y1);
        float zDist = (float) (mc.player.getPosZ() - z1);
        return (int) MathHelper.sqrt(xDist * xDist + yDist * yDist + zDist * zDist);
    }

    public static double distanceBetween(double x1, double y1, double z1, double x2, double y2, double z2) {
        final double xDifference = x1 - x2;
        final double yDifference = y1 - y2;
        final double zDifference = z1 - z2;
        return MathHelper.sqrt((xDifference * xDifference) + (yDifference * yDifference) + (zDifference * zDifference));
    }

}
