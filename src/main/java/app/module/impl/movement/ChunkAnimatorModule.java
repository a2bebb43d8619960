package app.module.impl.movement;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.entity.player.ClientPlayerEntity;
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
      if (this.mode.is("FunTime")) {
         if (event instanceof EventUpdate) {
            if (GameClient.player.isInWater()) {
               if (GameClient.world.getBlockState(GameClient.player.getPosition().up()).getBlock() == Blocks.i) {
                  ((ClientPlayerEntity)GameClient.player).motion.y = 0.05000000074505806;
               } else {
                  ((ClientPlayerEntity)GameClient.player).motion.y = 0.0;
               }
            }

            if (!GameClient.world
               .getBlockState(new BlockPos(GameClient.player.getPosX(), GameClient.player.getPosY() + 1.0 - 0.75, GameClient.player.getPosZ()))
               .吉普賽人操了我的雞巴_15()
               .isEmpty()) {
               GameClient.player
                  .setMotion(
                     GameClient.player.getMotion().x,
                     GameClient.player.getMotion().y + 0.05000000074505806,
                     GameClient.player.getMotion().z
                  );
            }

            if (GameClient.player.isInWater() && MovementUtil.isMoving() && !GameClient.gameSettings.keyBindJump.isKeyDown() && !GameClient.gameSettings.keyBindSneak.isKeyDown()) {
               GameClient.player.setSwimming(true);
               GameClient.player.setSprinting(GameClient.player.isSwimming());
               float speed = 1.012F;
               GameClient.player
                  .setMotion(
                     GameClient.player.getMotion().x * speed, GameClient.player.getMotion().y, GameClient.player.getMotion().z * speed
                  );
            }
         }

         if (event instanceof EventKeyPress e1
            && (
               e1.getKey() == GameClient.gameSettings.keyBindSneak.getKey().getKeyCode()
                  || e1.getKey() == GameClient.gameSettings.keyBindJump.getKey().getKeyCode()
            )) {
            GameClient.gameSettings.keyBindJump.setPressed(false);
            GameClient.gameSettings.keyBindSneak.setPressed(false);
            e1.setCancelled(true);
         }
      } else if (this.mode.is("Matrix") && event instanceof MotionEvent e1) {
         BlockPos playerPos = new BlockPos(GameClient.player.getPosX(), GameClient.player.getPosY() + 0.008, GameClient.player.getPosZ());
         Block playerBlock = GameClient.world.getBlockState(playerPos).getBlock();
         if (playerBlock == Blocks.i && !GameClient.player.isSneaking()) {
            boolean isUp = GameClient.world
               .getBlockState(new BlockPos(GameClient.player.getPosX(), GameClient.player.getPosY() + 0.03, GameClient.player.getPosZ()))
               .getBlock() == Blocks.i;
            GameClient.player.kJ = 0.0F;
            float yPort = MovementUtil.getHorizontalSpeed() > 0.1 ? 0.02F : 0.032F;
            GameClient.player
               .setMotion(
                  ((ClientPlayerEntity) GameClient.player).motion.x,
                  (double)(GameClient.player.kr < 3.5 ? (isUp ? yPort : -yPort) : -0.1),
                  ((ClientPlayerEntity) GameClient.player).motion.z
               );
         }

         double posY = GameClient.player.getPosY();
         if (posY > (double)((int)posY) + 0.89 && posY <= (double)((int)posY) + 1.0 || GameClient.player.kr > 3.5) {
            GameClient.player.getPositionVec().y = (double)((int)posY) + 1.0 + 1e-45;
            if (!GameClient.player.isInWater()) {
               BlockPos waterBlockPos = new BlockPos(GameClient.player.getPosX(), GameClient.player.getPosY() - 0.1, GameClient.player.getPosZ());
               Block waterBlock = GameClient.world.getBlockState(waterBlockPos).getBlock();
               if (waterBlock == Blocks.i) {
                  e1.setOnGround(false);
                  if (((ClientPlayerEntity)GameClient.player).mc) {
                     ((ClientPlayerEntity)GameClient.player).motion.y = 0.2;
                     ((ClientPlayerEntity)GameClient.player).motion.x *= 0.0F;
                     ((ClientPlayerEntity)GameClient.player).motion.z *= 0.0F;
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
