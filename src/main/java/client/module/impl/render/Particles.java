/*
 * Keeps a shared list of short-lived particles, adds to it from game events and draws it on each
 * 2D render pass as textured icons. An attack on a living entity that is alive adds a burst at the
 * target's mid-height, and each update tick adds one small particle per ender pearl in the world
 * while the first flag is on. Each render pass removes expired particles, then moves and draws
 * only those a block ray trace shows are not hidden. The lifetime slider is read by both the
 * render loop and Particle.update, so fading and removal use the same time span.
 */
package client.module.impl.render;

import java.awt.Color;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;

import app.timing.ScreenProjector;
import app.timing.GameAccess;
import app.event.CancellableEvent;
import app.event.app2.hook.AttackEvent;
import app.event.app2.events.EventUpdate;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.module.Events.app2.ModeSetting;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import app.blur.Color2;
import app.blur.RenderUtil;

@ModuleInfo(name = "Particles", category = Category.Combat)

public class Particles extends Module2 {

    /**
     * The selected label chooses the texture in the render switch, so each option here needs a
     * matching case there or those particles are not drawn.
     */
    private final ModeSetting mode = new ModeSetting("Мод", "Сердечки", "Снежинки", "Сердечки", "Доллары", "Молний", "Звездочки","1488");
    /**
     * Lifetime in milliseconds, from 1000 to 5000 in steps of 500; Particle.update uses it for the
     * alpha fade and the render loop uses it for removal and size.
     */
    private app.clickgui.module.moduleinfo.app.SliderSetting lifetime = new app.clickgui.module.moduleinfo.app.SliderSetting("Время исчеза",2500.0f,1000.0f,5000.0f,500.0f);
    public final MultiBoxSetting flags = new MultiBoxSetting("Включить",
            new BooleanValue("Для перлов", true),
            new BooleanValue("Для стрел", true));

    /**
     * A copy-on-write list, so the render loop can remove entries while iterating and event
     * handlers can add entries without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Particle> particles = new CopyOnWriteArrayList<>();

    public Particles(){
        addSettings(mode, lifetime, flags);
    }

    /**
     * Scales the random starting velocity and the vertical bounce in Particle.
     */
    private final float multiplier = 2.0F;
    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof AttackEvent) {
            AttackEvent e1 = (AttackEvent) event;
            if (e1.entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) e1.entity;
                // Dead targets get no burst.
                if (!livingEntity.isAlive()) return;
                // nextInt's upper bound is exclusive, so one hit adds from 5 to 29 particles.
                for (int i = 0, count = ThreadLocalRandom.current().nextInt(5, 30); i < count; i++) {
                    // The start point is the target's position at the current partial tick, raised
                    // by half its height, which puts the burst at the middle of the body.
                    particles.add(new Particle(livingEntity.櫻桃保護(mc.getRenderPartialTicks()).add(0.0, livingEntity.getHeight() / 2.0f, 0.0), false));
                }
            }
        }
        if(event instanceof RenderEvent) {
            RenderEvent e2 = (RenderEvent) event;
            if (e2.isRender2D()) {
                for (Particle p : particles) {
                    // A particle goes when its age passes the lifetime or its alpha has reached
                    // zero. Alpha changes only inside update, so a particle that stays hidden
                    // keeps its old alpha and is removed by age alone.
                    if (System.currentTimeMillis() - p.spawnTime > lifetime.getValue().floatValue() || p.alpha <= 0.0f) {
                        particles.remove(p);
                        continue;
                    }
                    // Occluded particles are neither moved nor drawn, so they stay still until
                    // they can be seen again.
                    if (isVisible(p.pos)) {
                        p.update();

                        Vector2f pos = ScreenProjector.projectToScreen(p.pos.x, p.pos.y, p.pos.z);
                        // The base size plus 10, minus age as a fraction of lifetime, so it
                        // shrinks by only one pixel over the whole life. Example: size 7, age 1250
                        // of 2500 ms gives 7 + 10 - 0.5 = 16.5.
                        float sized = p.size + 10 - (System.currentTimeMillis() - p.spawnTime) / lifetime.getValue().floatValue();

                        // Create a list of predefined colors
                        // 创建预定义颜色的列表
                        Color[] predefinedColors = {
                                new Color(Color2.getColor(0.0f)),
                                new Color(Color2.getColor(90.0f)),
                                new Color(Color2.getColor(180.0f)),
                                new Color(Color2.getColor(360.0f))
                        };

                        // Get a different color for each particle
                        int index = particles.indexOf(p);
                        // Colour comes from the particle's list position. Index 5 with four
                        // colours gives 5 % 4 = 1, the Color2.getColor(90.0f) entry, so a particle
                        // can change colour as earlier ones are removed.
                        int colorIndex = index % predefinedColors.length;
                        Color particleColor = predefinedColors[colorIndex];

                        int red = particleColor.getRed() ;
                        int green = particleColor.getGreen() ;
                        int blue = particleColor.getBlue() ;
                        // Converts alpha to 0..255; at half life alpha is 0.5, giving 127.
                        int alpha = (int) (p.getAlpha() * 255);

                        // A label with no case draws nothing.
                        switch (mode.get()) {
                            case "Снежинки" -> {
                                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/snowflake.png"), pos.x, pos.y, sized, sized, new Color(red, green, blue, alpha).getRGB());
                            }
                            case "Сердечки" -> {
                                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/heart.png"), pos.x, pos.y, sized, sized, new Color(red, green, blue, alpha).getRGB());
                            }
                            case "Доллары" -> {
                                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/dollar.png"), pos.x, pos.y, sized, sized, new Color(red, green, blue, alpha).getRGB());
                            }
                            case "Молний" -> {
                                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/thor.png"), pos.x, pos.y, sized, sized, new Color(red, green, blue, alpha).getRGB());
                            }
                            case "Звездочки" -> {
                                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/star.png"), pos.x, pos.y, sized, sized, new Color(red, green, blue, alpha).getRGB());
                            }
                            case "1488" -> {
                                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/1488.png"), pos.x, pos.y, sized, sized, new Color(red, green, blue, alpha).getRGB());
                            }
                        }
                    }
                }
            }
        }

        if(event instanceof EventUpdate){
            for (Entity entity : mc.world.getAllEntities()) {
                // Runs for each entity on every update, so a pearl in flight adds one particle per
                // tick and leaves a trail.
                if (this.flags.isOptionOn(0) && entity instanceof EnderPearlEntity) {
                    particles.add(new Particle(entity.getPositionVec(), true));
                }
            }
        }
    }
    private boolean isInView(Vector3d pos) {
        // Moves the frustum's camera to the render view before the test, so the check uses this
        // frame's viewpoint.
        WorldRenderer.死囚雞巴吸吮_6.setCameraPosition(mc.getRenderManager().info.getProjectedView().x, mc.getRenderManager().info.getProjectedView().y, mc.getRenderManager().info.getProjectedView().z);
        // Tests a cube 0.4 blocks wide centred on the point against the view frustum.
        return WorldRenderer.死囚雞巴吸吮_6.isBoundingBoxInFrustum(new AxisAlignedBB(pos.add(-0.2, -0.2, -0.2), pos.add(0.2, 0.2, 0.2)));
    }

    /**
     * A ray is cast from the player's position, raised by getEyeHeight(), to the particle. Fluids are
     * ignored, and any collider block in the way hides the particle.
     */
    private boolean isVisible(Vector3d pos) {
        Vector3d playerPos = mc.player.getPositionVec().add(0, mc.player.getEyeHeight(), 0);
        // 獲取世界中這兩個位置之間的方塊
        BlockRayTraceResult result = mc.world.rayTraceBlocks(new RayTraceContext(playerPos, pos, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, mc.player));

        // 檢查射線是否未擊中方塊
        return result.getType() == RayTraceResult.Type.MISS;
    }

    /**
     * Carries one particle's motion and fade. It reads the outer lifetime and multiplier, so it is
     * an inner class rather than a static one.
     */
    public class Particle {
        private Vector3d pos;
        private long spawnTime;
        private Vector3d velocity;
        private Vector3d drift;
        private long collidedAt = -1;
        public float size;
        private float alpha;
        private boolean special;

        public Particle(Vector3d pos, boolean special) {
            this.pos = pos;
            // Each axis starts with a random speed in [-0.04, 0.04) blocks per update once
            // multiplied by 2.
            this.velocity = new Vector3d(ThreadLocalRandom.current().nextDouble(-0.02, 0.02) * multiplier, ThreadLocalRandom.current().nextDouble(-0.02, 0.02) * multiplier, ThreadLocalRandom.current().nextDouble(-0.02, 0.02) * multiplier);
            this.spawnTime = System.currentTimeMillis();
            this.drift = new Vector3d(ThreadLocalRandom.current().nextDouble(-1, 1f), ThreadLocalRandom.current().nextDouble(-1, 1F), ThreadLocalRandom.current().nextDouble(-1, 1F));
            this.special = special;

            // Pearl-trail particles are drawn at base size 1 to 3, attack particles at 5 to 11.
            if (special) {
                this.size = ThreadLocalRandom.current().nextFloat(1, 3);
            } else {
                this.size = ThreadLocalRandom.current().nextFloat(5, 11);
            }
            this.alpha = 1.0f;
        }
        /**
         * Runs once per rendered frame for a visible particle, so how far it travels depends on
         * frame rate. It updates alpha, applies gravity and either moves freely or bounces off a
         * blocking block.
         */
        public void update() {
            long elapsed = System.currentTimeMillis() - this.spawnTime;
            // Clamped to 1 so alpha never goes below zero.
            float lifeProgress = Math.min(elapsed / lifetime.getValue().floatValue(), 1.0f);
            this.alpha = 1.0f - lifeProgress;

            // Gravity lowers vertical speed by 0.004 * 0.05 = 0.0002 each call.
            this.velocity = velocity.add(0, -0.004 * 0.05, 0);

            Vector3d newPos = this.pos.add(this.velocity);
            BlockPos particlePos = new BlockPos(newPos);

            BlockState blockState = GameAccess.mc.world.getBlockState(particlePos);
            // A block counts as blocking when it is not air, holds no fluid and is not one of the
            // blocks isFoliage lists; particles pass through every other block.
            if (!blockState.isAir() && blockState.getFluidState().isEmpty() && !isFoliage(blockState)) {
                // Only the first contact time is stored, so later bounces do not change it.
                if (collidedAt == -1) {
                    collidedAt = System.currentTimeMillis();
                }

                // reverse the velocity on each axis whose neighbouring block matches the same check
                if (!GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x + velocity.x, this.pos.y, this.pos.z)).isAir() && GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x + velocity.x, this.pos.y, this.pos.z)).getFluidState().isEmpty() && !isFoliage(GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x + velocity.x, this.pos.y, this.pos.z)))) {
                    // Each axis is tested on its own from the old position, so a corner hit can
                    // flip more than one component.
                    velocity = new Vector3d(-velocity.x, velocity.y, velocity.z);
                }

                if (!GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x, this.pos.y + velocity.y, this.pos.z)).isAir() && GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x, this.pos.y + velocity.y, this.pos.z)).getFluidState().isEmpty() && !isFoliage(GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x, this.pos.y + velocity.y, this.pos.z)))) {
                    // The factor 0.5 times multiplier 2 equals 1, so a vertical bounce keeps its
                    // speed: a vy of -0.03 becomes 0.03.
                    velocity = new Vector3d(velocity.x, -velocity.y * 0.5 * multiplier, velocity.z);
                }

                if (!GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x, this.pos.y, this.pos.z + velocity.z)).isAir() && GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x, this.pos.y, this.pos.z + velocity.z)).getFluidState().isEmpty() && !isFoliage(GameAccess.mc.world.getBlockState(new BlockPos(this.pos.x, this.pos.y, this.pos.z + velocity.z)))) {
                    velocity = new Vector3d(velocity.x, velocity.y, -velocity.z);
                }

                // Moves with the velocity after flipping rather than to newPos, so the particle
                // steps back out of the block on the axes that were flipped.
                this.pos = this.pos.add(this.velocity);
            } else {
                // With nothing in the way it moves to the position already computed.
                this.pos = newPos;
            }
        }

        /**
         * True when the block is any of the listed ones; update treats these like air so particles
         * pass through them.
         */
        private boolean isFoliage(BlockState blockState) {
            return blockState.getBlock() == Blocks.gG || blockState.getBlock() == Blocks.gD || blockState.getBlock() == Blocks.aB || blockState.getBlock() == Blocks.aX || blockState.getBlock() == Blocks.aY || blockState.getBlock() == Blocks.gF || blockState.getBlock() == Blocks.gC || blockState.getBlock() == Blocks.gE || blockState.getBlock() == Blocks.az || blockState.getBlock() == Blocks.bh || blockState.getBlock() == Blocks.bg || blockState.getBlock() == Blocks.bb || blockState.getBlock() == Blocks.aZ || blockState.getBlock() == Blocks.ba || blockState.getBlock() == Blocks.bc || blockState.getBlock() == Blocks.bd || blockState.getBlock() == Blocks.be || blockState.getBlock() == Blocks.bf || blockState.getBlock() == Blocks.bj;
        }

        public float getAlpha() {
            return this.alpha;
        }
    }
}
