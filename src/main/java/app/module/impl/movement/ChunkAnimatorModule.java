package app.module.impl.movement;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.Category;
import app.module.Events.app2.ModeSetting;
import app.event.CancellableEvent;
import app.event.app2.events.EventUpdate;
import app.event.app.events.EventKeyPress;
import app.event.impl.movement.MotionEvent;
import app.timing.MovementUtil;
import protection.api.annotations.types.Protect;
import protection.api.annotations.types.ProtectionType;

@ModuleInfo(
   name = "Jesus",
   category = Category.Movement
)
@Protect(
   type = ProtectionType.NONE
)
public class ChunkAnimatorModule extends Module2 {
   public ModeSetting mode = new ModeSetting("\u041c\u043e\u0434", "FunTime", "FunTime", "Matrix");
   private int ticks;

   public ChunkAnimatorModule() {
      this.addSetting(this.mode);
   }

   @Override
   public void onEvent(CancellableEvent event) {
      if (this.mode.isMode("FunTime")) {
         if (event instanceof EventUpdate) {
            if (mc.player.isInWater()) {
               if (mc.world.getBlockState(mc.player.getPosition().up()).getBlock() == Blocks.WATER) {
                  mc.player.motion.y = 0.05000000074505806;
               } else {
                  mc.player.motion.y = 0.0;
               }
            }

            if (!mc.world
               .getBlockState(new BlockPos(mc.player.getPosX(), mc.player.getPosY() + 1.0 - 0.75, mc.player.getPosZ()))
               .getFluidState()
               .isEmpty()) {
               mc.player
                  .setMotion(
                     mc.player.getMotion().x,
                     mc.player.getMotion().y + 0.05000000074505806,
                     mc.player.getMotion().z
                  );
            }

            if (mc.player.isInWater() && MovementUtil.isMoving() && !mc.gameSettings.keyBindJump.isKeyDown() && !mc.gameSettings.keyBindSneak.isKeyDown()) {
               mc.player.setSwimming(true);
               mc.player.setSprinting(mc.player.isSwimming());
               float speed = 1.012F;
               mc.player
                  .setMotion(
                     mc.player.getMotion().x * speed, mc.player.getMotion().y, mc.player.getMotion().z * speed
                  );
            }
         }

         if (event instanceof EventKeyPress e1
            && (
               e1.getKey() == mc.gameSettings.keyBindSneak.getKey().getKeyCode()
                  || e1.getKey() == mc.gameSettings.keyBindJump.getKey().getKeyCode()
            )) {
            mc.gameSettings.keyBindJump.setPressed(false);
            mc.gameSettings.keyBindSneak.setPressed(false);
            e1.setCancelled(true);
         }
      } else if (this.mode.isMode("Matrix") && event instanceof MotionEvent e1) {
         BlockPos playerPos = new BlockPos(mc.player.getPosX(), mc.player.getPosY() + 0.008, mc.player.getPosZ());
         Block playerBlock = mc.world.getBlockState(playerPos).getBlock();
         if (playerBlock == Blocks.WATER && !mc.player.isSneaking()) {
            boolean isUp = mc.world
               .getBlockState(new BlockPos(mc.player.getPosX(), mc.player.getPosY() + 0.03, mc.player.getPosZ()))
               .getBlock() == Blocks.WATER;
            mc.player.kJ = 0.0F;
            float yPort = MovementUtil.getHorizontalSpeed() > 0.1 ? 0.02F : 0.032F;
            mc.player
               .setMotion(
                  mc.player.motion.x,
                  mc.player.kr < 3.5 ? (isUp ? yPort : -yPort) : -0.1,
                  mc.player.motion.z
               );
         }

         double posY = mc.player.getPosY();
         if (posY > (int)posY + 0.89 && posY <= (int)posY + 1.0 || mc.player.kr > 3.5) {
            mc.player.getPositionVec().y = (int)posY + 1.0 + 1e-45;
            if (!mc.player.isInWater()) {
               BlockPos waterBlockPos = new BlockPos(mc.player.getPosX(), mc.player.getPosY() - 0.1, mc.player.getPosZ());
               Block waterBlock = mc.world.getBlockState(waterBlockPos).getBlock();
               if (waterBlock == Blocks.WATER) {
                  e1.setOnGround(false);
                  if (mc.player.mc) {
                     mc.player.motion.y = 0.2;
                     mc.player.motion.x *= 0.0F;
                     mc.player.motion.z *= 0.0F;
                  }

                  // speed boost is applied only on every second tick over water
                  if (this.ticks == 1) {
                     MovementUtil.applyClientSpeed(0.6);
                     this.ticks = 0;
                  } else {
                     this.ticks = 1;
                  }
               }
            }
         }
      }
   }
}
