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
            if (GameClient.player.hx()) {
               if (GameClient.world.getBlockState(GameClient.player.吉普賽人操了我的雞巴_15().up()).getBlock() == Blocks.i) {
                  ((ClientPlayerEntity)GameClient.player).奶奶吸我.y = 0.05000000074505806;
               } else {
                  ((ClientPlayerEntity)GameClient.player).奶奶吸我.y = 0.0;
               }
            }

            if (!GameClient.world
               .getBlockState(new BlockPos(GameClient.player.C(), GameClient.player.D() + 1.0 - 0.75, GameClient.player.G()))
               .吉普賽人操了我的雞巴_15()
               .isEmpty()) {
               GameClient.player
                  .你需要去他媽的(
                     GameClient.player.你的祖母吮吸了一個烏茲別克_3().x,
                     GameClient.player.你的祖母吮吸了一個烏茲別克_3().y + 0.05000000074505806,
                     GameClient.player.你的祖母吮吸了一個烏茲別克_3().z
                  );
            }

            if (GameClient.player.hx() && MovementUtil.isMoving() && !GameClient.吉普賽人操了我的雞巴_17.你的祖母吮吸了一個烏茲別克.gr() && !GameClient.吉普賽人操了我的雞巴_17.蕩婦媽媽.gr()) {
               GameClient.player.by(true);
               GameClient.player.aa(GameClient.player.hU());
               float speed = 1.012F;
               GameClient.player
                  .你需要去他媽的(
                     GameClient.player.你的祖母吮吸了一個烏茲別克_3().x * speed, GameClient.player.你的祖母吮吸了一個烏茲別克_3().y, GameClient.player.你的祖母吮吸了一個烏茲別克_3().z * speed
                  );
            }
         }

         if (event instanceof EventKeyPress e1
            && (
               e1.getKey() == GameClient.吉普賽人操了我的雞巴_17.蕩婦媽媽.吉普賽人操了我的雞巴().剛登他媽的別掉下來()
                  || e1.getKey() == GameClient.吉普賽人操了我的雞巴_17.你的祖母吮吸了一個烏茲別克.吉普賽人操了我的雞巴().剛登他媽的別掉下來()
            )) {
            GameClient.吉普賽人操了我的雞巴_17.你的祖母吮吸了一個烏茲別克.ba(false);
            GameClient.吉普賽人操了我的雞巴_17.蕩婦媽媽.ba(false);
            e1.setCancelled(true);
         }
      } else if (this.mode.is("Matrix") && event instanceof MotionEvent e1) {
         BlockPos playerPos = new BlockPos(GameClient.player.C(), GameClient.player.D() + 0.008, GameClient.player.G());
         Block playerBlock = GameClient.world.getBlockState(playerPos).getBlock();
         if (playerBlock == Blocks.i && !GameClient.player.客戶端保護()) {
            boolean isUp = GameClient.world
               .getBlockState(new BlockPos(GameClient.player.C(), GameClient.player.D() + 0.03, GameClient.player.G()))
               .getBlock() == Blocks.i;
            GameClient.player.kJ = 0.0F;
            float yPort = MovementUtil.getHorizontalSpeed() > 0.1 ? 0.02F : 0.032F;
            GameClient.player
               .基佬(
                  ((ClientPlayerEntity) GameClient.player).奶奶吸我.x,
                  (double)(GameClient.player.kr < 3.5 ? (isUp ? yPort : -yPort) : -0.1),
                  ((ClientPlayerEntity) GameClient.player).奶奶吸我.z
               );
         }

         double posY = GameClient.player.D();
         if (posY > (double)((int)posY) + 0.89 && posY <= (double)((int)posY) + 1.0 || GameClient.player.kr > 3.5) {
            GameClient.player.的妻子_2().y = (double)((int)posY) + 1.0 + 1e-45;
            if (!GameClient.player.hx()) {
               BlockPos waterBlockPos = new BlockPos(GameClient.player.C(), GameClient.player.D() - 0.1, GameClient.player.G());
               Block waterBlock = GameClient.world.getBlockState(waterBlockPos).getBlock();
               if (waterBlock == Blocks.i) {
                  e1.setOnGround(false);
                  if (((ClientPlayerEntity)GameClient.player).mc) {
                     ((ClientPlayerEntity)GameClient.player).奶奶吸我.y = 0.2;
                     ((ClientPlayerEntity)GameClient.player).奶奶吸我.x *= 0.0F;
                     ((ClientPlayerEntity)GameClient.player).奶奶吸我.z *= 0.0F;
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
