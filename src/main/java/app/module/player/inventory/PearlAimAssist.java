package app.module.player.inventory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.config.ClientCore;
import app.event.CancellableEvent;
import app.event.app2.events.TickEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.module.player.util.ClickHelper;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.utils.ChatUtil;
import app.render.api.ElapsedTimer;
import protection.api.annotations.types.Protect;
import protection.api.annotations.types.ProtectionType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

@ModuleInfo(name = "PearlTarget", category = Category.Movement)
@Protect(type = ProtectionType.NONE)
public class PearlAimAssist extends Module2 {
    private int targetPearlId;
    private final ElapsedTimer cooldownTimer = new ElapsedTimer();
    private BlockPos targetPos;
    private int targetEntityId;
    Runnable pendingAction;
    private final BooleanValue pearlSetting = new BooleanValue("Автокидок перки", true);

    public PearlAimAssist(){
        addSetting(pearlSetting);
    }

    @Override
    public void handleEvent(CancellableEvent event) {
        if (event instanceof TickEvent) {

            if (mc.world != null) {
                // A pearl whose nearest player is the local player is recorded as our own, so the
                // loop below never chases it. Only the last such pearl is kept.
                for (Entity entity : mc.world.getAllEntities()) {
                    if (entity instanceof EnderPearlEntity enderPearlEntity) {
                        if (predictPath(enderPearlEntity) == null) {
                            return;
                        }
                        mc.world.getPlayers().stream()
                                .min(Comparator.comparingDouble(p -> p.getDistanceSq(enderPearlEntity)))
                                .ifPresent(player -> {
                                    if (player.equals(mc.player)) {
                                        targetPearlId = enderPearlEntity.getEntityId();
                                    }
                                });
                    }
                }
            }
            if (mc.player != null && mc.player.getHealth() < 5f) {
                return;
            }
            // At most one throw per second.
            if (!cooldownTimer.hasElapsed(1000L)) {
                return;
            }
            // Pearls already chased or our own are skipped. The last remaining pearl nearest
            // another player wins, and targetPos may become null if its path hits no block.
            for (Entity ent : mc.world.getAllEntities()) {
                if (!(ent instanceof EnderPearlEntity) || ent.getEntityId() == targetEntityId || ent.getEntityId() == targetPearlId) {
                    continue;
                }
                mc.world.getPlayers().stream()
                        .min(Comparator.comparingDouble(p -> p.getDistanceSq(ent)))
                        .ifPresent(player -> {
                            if (!(player.equals(mc.player))) {
                                targetPos = predictLandingPos(ent);
                                targetEntityId = ent.getEntityId();
                            }
                        });
            }
            if (targetPos == null) {
                return;
            }
            // Below 7 blocks (49 is 7 squared) from the predicted landing, no throw is made, so
            // the player is not pulled after a pearl landing nearby.
            if (mc.player.getDistanceSq(new Vector3d(targetPos.x, targetPos.y, targetPos.z)) < 49) {
                return;
            }
            // getPitchTo treats upward as positive, but Minecraft pitch is positive looking down,
            // hence the negation. A NaN result makes traceAimAngle return null, which aborts the
            // throw.
            float rotationPitch = (float) -Math.toDegrees(getPitchTo(targetPos));
            // atan2(dz, dx) is measured from +X; subtracting 90 turns it into Minecraft yaw, where
            // 0 faces +Z. Target straight along +Z: atan2(1, 0) = 90°, minus 90 gives yaw 0.
            float rotationYaw = (float) Math.toDegrees(Math.atan2(targetPos.getZ() + 0.5f - mc.player.getPosition().z, targetPos.getX() + 0.5f - mc.player.getPosition().x)) - 90;
            BlockPos tracedBP = traceAimAngle(rotationYaw, rotationPitch);
            // The simulated throw must land within 6 blocks (36 is 6 squared) of the other pearl's
            // predicted landing, or nothing is done this tick.
            if (tracedBP == null || targetPos.distanceSq(new Vector3i(tracedBP.x, tracedBP.y, tracedBP.z)) > 36) {
                return;
            }
            ClickHelper clickHelper = ClientCore.moduleManager.clickHelper;
            ChatUtil.sendMessage("Игрок откинул перку!");
            ChatUtil.sendMessage("Догоняем...");
            mc.player.rotationYaw = rotationYaw;
            mc.player.rotationPitch = MathHelper.clamp((int) (rotationPitch), -89, 89);
            int epSlot = findPearlSlot();
            final int originalSlot = mc.player.inventory.currentItem;
            if (epSlot != -1) {
                mc.player.inventory.currentItem = epSlot;
                if (pearlSetting.isOn()) {
                    clickHelper.click();
                }
            }
            // Because the handler reaches the block below only after a throw, this action runs in
            // the same tick, after the slot switch. It restores the slot that was held before.
            pendingAction = () -> {
                if (epSlot != -1 && mc.playerController != null) {
                    if (pearlSetting.isOn()) {
                        mc.playerController.processRightClick(mc.player, mc.world, Hand.MAIN_HAND);
                        mc.player.setActiveHand(Hand.MAIN_HAND);
                    }
                    mc.player.inventory.currentItem = originalSlot;
                }
            };

            // Cleared so each throw needs a fresh landing prediction from a newly seen pearl.
            targetPos = null;
            cooldownTimer.reset();
        }
        if (event instanceof TickEvent) {
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }

    }

        /**
         * Prefers a pearl already in the main hand, then the first hotbar slot 0 to 8, and returns
         * -1 when there is none.
         */
        private int findPearlSlot() {
            int epSlot = -1;
            if (mc.player != null && (mc.player.getHeldItemMainhand().getItem() == Items.ENDER_PEARL)) {
                epSlot = mc.player.inventory.currentItem;
            }
            if (epSlot == -1) {
                for (int l = 0; l < 9; ++l) {
                    if ((mc.player != null ? mc.player.inventory.getStackInSlot(l).getItem() : null) == Items.ENDER_PEARL) {
                        epSlot = l;
                        break;
                    }
                }
            }
            return epSlot;
        }

    // Pitch in radians for a throw at the block, from a simplified projectile formula
    private float getPitchTo(BlockPos bp) {
        double a = 0;
        if (mc.player != null) {
            a = Math.hypot(bp.getX() + 0.5f - mc.player.getPosition().x, bp.getZ() + 0.5f - mc.player.getPosition().z);
        }
        double y = 6.125 * (bp.getY() + 1f - ((double) mc.player.getPosition().y + mc.player.getEyeHeight(mc.player.getPose())));
        y = 0.05f * (0.05f * (a * a) + y);
        y = Math.sqrt(3.0625 * 3.0625 - y);
        double d = 3.0625 - y;
        y = Math.atan2(d * d + y, 0.05f * a);
        d = Math.atan2(d, 0.05f * a);
        return (float) Math.min(y, d);
    }

    private BlockPos predictLandingPos(Entity e) {
        return traceTrajectory(e.getPosX(), e.getPosY(), e.getPosZ(), e.motion.x, e.motion.y, e.motion.z);
    }

    private BlockPos traceAimAngle(float yaw, float pitch) {
        if (Float.isNaN(pitch)) return null;
    
        float yawRad = yaw / 180f * (float) Math.PI;
        float pitchRad = pitch / 180f * (float) Math.PI;
    
        // The start point sits 0.16 to the side and 0.1 below eye level, and the velocity is
        // normalised and then scaled to 1.5 blocks per tick.
        double x = (mc.player != null ? mc.player.getPosX() : 0) - MathHelper.cos(yawRad) * 0.16f;
        double y = (mc.player != null ? mc.player.getPosY() : 0) + (mc.player != null ? mc.player.getEyeHeight(mc.player.getPose()) : 0f) - 0.10000000149011612D;
        double z = mc.player.getPosZ() - MathHelper.sin(yawRad) * 0.16f;
    
        double motionX = -MathHelper.sin(yawRad) * MathHelper.cos(pitchRad) * 0.4f;
        double motionY = -MathHelper.sin(pitchRad) * 0.4f;
        double motionZ = MathHelper.cos(yawRad) * MathHelper.cos(pitchRad) * 0.4f;
        float distance = MathHelper.sqrt((float) (motionX * motionX + motionY * motionY + motionZ * motionZ));
        motionX /= distance;
        motionY /= distance;
        motionZ /= distance;
    
        motionX *= 1.5;
        motionY *= 1.5;
        motionZ *= 1.5;
    
        // While airborne, the player's own vertical motion is added to the throw.
        if (!mc.player.isOnGround()) {
            motionY += mc.player.motion.getY();
        }
    
        return traceTrajectory(x, y, z, motionX, motionY, motionZ);
    }
    

    // Steps a thrown pearl until it hits a block or falls below the world
    private BlockPos traceTrajectory(double x, double y, double z, double mx, double my, double mz) {
        // Each step moves first, then applies 0.99 drag and 0.03 gravity. The loop gives up after
        // 300 steps or below y -65 and returns null.
        for (int i = 0; i < 300; i++) {
            Vector3d lastPos = new Vector3d(x, y, z);
            x += mx;
            y += my;
            z += mz;
            mx *= 0.99;
            my *= 0.99;
            mz *= 0.99;
            my -= 0.029999999329447746D;
            Vector3d pos = new Vector3d(x, y, z);

            BlockRayTraceResult bhr = mc.world != null
                    ? mc.world.rayTraceBlocks(
                    new RayTraceContext(
                            lastPos,
                            pos,
                            RayTraceContext.BlockMode.OUTLINE,
                            RayTraceContext.FluidMode.NONE,
                            mc.player != null ? mc.player : null
                    )) : null;

            if (bhr.getType() == RayTraceResult.Type.BLOCK) {
                return bhr.getPos();
            }
            if (y <= -65) {
                break;
            }
        }
        return null;
    }

    public List<Vector3d> predictPath(EnderPearlEntity entity) {
        Vector3d pearlPosition = entity.getPositionVec();
        Vector3d pearlMotion = entity.getMotion();

        List<Vector3d> positions = new ArrayList<>();
        // Drag is 0.8 in water, else 0.99. The path stops at the first collider block or at y 0.
        for (int i = 0; i < 300; i++) {
            Vector3d lastPosition = pearlPosition;

            pearlPosition = pearlPosition.add(pearlMotion);
            pearlMotion = stepMotion(entity, pearlMotion);

            if (isBlockBetween(pearlPosition, lastPosition) || pearlPosition.y <= 0) {
                break;
            }
            positions.add(pearlPosition);
        }

        return positions;
    }

    private Vector3d stepMotion(EnderPearlEntity pearl, Vector3d originalPearlMotion) {
        Vector3d pearlMotion = originalPearlMotion;

        if (pearl.isInWater()) {
            pearlMotion = pearlMotion.scale(0.8f);
        } else {
            pearlMotion = pearlMotion.scale(0.99f);
        }

        if (!pearl.hasNoGravity()) {
            pearlMotion.y -= pearl.getGravityVelocity();
        }
        return pearlMotion;
    }

    private boolean isBlockBetween(Vector3d pearlPosition, Vector3d lastPosition) {
        RayTraceContext rayTraceContext = new RayTraceContext(
                lastPosition,
                pearlPosition,
                RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE,
                mc.player != null ? mc.player : null
        );

        BlockRayTraceResult blockHitResult = mc.world != null ? mc.world.rayTraceBlocks(rayTraceContext) : null;
        // Reports false when there is no world.
        return (blockHitResult != null ? blockHitResult.getType() : null) == RayTraceResult.Type.BLOCK;
    }








}
