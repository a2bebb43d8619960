package app.module.impl.movement;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.block.SlabBlock;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.BlockPos;

import app.event.CancellableEvent;
import app.event.impl.movement.MotionEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.timing.GameAccess;
import app.timing.DelayTimer;
import app.util.math.RayTrace;

@ModuleInfo(name = "LongJump", category = Category.Movement)
public class AutoSlabJump extends Module2 {
    final BooleanValue placeAutomatically = new BooleanValue("Ставить автоматически?", false);

    public AutoSlabJump() {
        addSetting(placeAutomatically);
    }

    private boolean jumping = false;
    private final DelayTimer jumpTimer = new DelayTimer();

    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof MotionEvent e) {
            boolean onSlab = isOnSlabHeight();
            boolean movingForward = mc.gameSettings.keyBindForward.isKeyDown();

            if (onSlab && movingForward && !jumping) {
                jumping = true;
                mc.gameSettings.keyBindSprint.setPressed(true);
                jumpTimer.reset();

                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GameAccess.mc.player.jump();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                GameAccess.mc.player.getMotion().x *= 8.1;
                                GameAccess.mc.player.getMotion().z *= 8.1;
                                // Ограничиваем скорость
                                limitSpeed();
                                // Восстанавливаем состояние sprint после прыжка
                                GameAccess.mc.gameSettings.keyBindSprint.setPressed(false);
                                jumping = false;
                                timer.cancel();
                            }
                        }, 55);
                    }
                }, 60);
            } else if (!onSlab) {
                // Восстанавливаем состояние sprint, если не в полу высоте
                mc.gameSettings.keyBindSprint.setPressed(mc.gameSettings.keyBindSprint.isKeyDown());
            }
            if (placeAutomatically.isOn()) {
                int slotInHotBar = findSlabSlot(true);
                if (slotInHotBar == -1) return;
                if (mc.player.fallDistance > 1.0f) placeBlock(e, slotInHotBar);
            }
        }

    }

    private final DelayTimer placeTimer = new DelayTimer();

    private void placeBlock(MotionEvent motion, int slot) {
        long placeDelay = 500L;
        if (!placeTimer.hasElapsed(placeDelay))
            return;
        int last = mc.player.inventory.currentItem;
        mc.player.inventory.currentItem = (slot);
        motion.setPitch(83.39993f);
        motion.setYaw(mc.player.rotationYaw);
        BlockRayTraceResult r = (BlockRayTraceResult) RayTrace.raycast(4.0D, motion.getYaw(), motion.getPitch(), mc.player);
        BlockPos targetPos = r.getPos();
        BlockPos blockBelowPos = targetPos.down();

        if (mc.world.getBlockState(blockBelowPos).getBlock() instanceof SlabBlock) {
            mc.player.inventory.currentItem = (last);
            return;
        }
        if (mc.world.getBlockState(targetPos).isSolid()) {
            mc.player.inventory.currentItem = (last);
            return;
        }
        mc.player.swingArm(Hand.MAIN_HAND);
        mc.playerController.processRightClickBlock(mc.player, mc.world, Hand.MAIN_HAND, r);
        mc.player.inventory.currentItem = (last);
        placeTimer.reset();
    }

    public int findSlabSlot(boolean inHotBar) {
        int firstSlot = inHotBar ? 0 : 9;
        int lastSlot = inHotBar ? 9 : 36;
        int finalSlot = -1;
        for (int i = firstSlot; i < lastSlot; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() != Items.AIR &&
                    mc.player.inventory.getStackInSlot(i).getItem() instanceof BlockItem blockItem)
                if (blockItem.getBlock() instanceof SlabBlock) {
                    finalSlot = i;
                    break;
                }

        }
        return finalSlot;
    }

    private boolean isOnSlabHeight() {
        double posY = 0;
        if (mc.player != null) {
            posY = mc.player.getPosY();
        }
        return posY % 1 == 0.5;
    }

    private void limitSpeed() {
        double maxSpeed = 1.0; // Установите желаемую максимальную скорость
        double motionX = 0;
        if (mc.player != null) {
            motionX = mc.player.getMotion().x;
        }
        double motionZ = mc.player.getMotion().z;

        // Вычисляем текущую скорость
        double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);

        // Если текущая скорость превышает максимальную, уменьшаем ее
        if (speed > maxSpeed) {
            double ratio = maxSpeed / speed;
            mc.player.getMotion().x *= ratio;
            mc.player.getMotion().z *= ratio;
        }
    }

    @Override
    public void onDisable() {
        mc.gameSettings.keyBindSprint.setPressed(false);
        super.onDisable();
    }
}
