/*
 * Gates action on a hit taken by the local player. onPacket raises pendingHit on a status-2 entity
 * packet aimed at the player and records swings, while onDamage records fall, arrow or pearl
 * damage and drops any pending hit. Once any such flag is set, a packet seen while hurtTime is
 * above zero clears the pending hit and all flags. checkDelay releases a pending hit after its
 * delay, and onPacket does nothing while any of three effect categories is active.
 */
package app.render.api;

import app.event.app2.events.PacketEvent;
import app.event.app2.hook.DamageEvent;
import net.minecraft.network.play.server.AnimatePacket;
import net.minecraft.network.play.server.SEntityStatusPacket;
import net.minecraft.potion.Category;

import app.timing.GameAccess;

public class HitTracker implements GameAccess {
    private final ElapsedTimer timer = new ElapsedTimer();
    private boolean pendingHit;
    private boolean fallDamage;
    private boolean swung;
    private boolean arrowDamage;
    private boolean pearlDamage;

    public void onPacket(PacketEvent eventPacket) {
        // This is read before the swing flag below is set, so an animation packet counts as damage
        // only from the next packet onward.
        boolean isDamage = this.fallDamage || this.arrowDamage || this.swung || this.pearlDamage;
        if (this.isBlockedByEffect()) {
            return;
        }
        if (eventPacket.getPacket() instanceof AnimatePacket) {
            this.swung = true;
        }
        if (!isDamage) {
            if (eventPacket.getPacket() instanceof SEntityStatusPacket statusPacket) {
                // status 2 aimed at the local player marks a hit
                if (statusPacket.getAction() == 2 && statusPacket.getEntity(mc.world) == mc.player) {
                    this.pendingHit = true;
                }
            }
        } else if (mc.player.hurtTime > 0) {
            this.pendingHit = false;
            this.reset();
        }
    }


    /**
     * The timer is reset on every call while nothing is pending, so the delay counts from the last
     * call before the hit arrived. Polled each tick with 300, a hit yields true once, on the first
     * call at least 300 ms later.
     */
    public boolean checkDelay(long time) {
        if (this.pendingHit) {
            if (this.timer.hasElapsed(time)) {
                this.pendingHit = false;
                this.timer.reset();
                return true;
            }
        } else {
            this.timer.reset();
        }
        return false;
    }

    public void onDamage(DamageEvent damageEvent) {
        switch (damageEvent.getDamageType()) {
            case FALL: {
                this.fallDamage = true;
                break;
            }
            case ARROW: {
                this.arrowDamage = true;
                break;
            }
            case ENDER_PEARL: {
                this.pearlDamage = true;
                break;
            }
            default: {
                break;
            }
        }
        this.pendingHit = false;
    }

    public void clear() {
        this.pendingHit = false;
        this.reset();
        this.timer.reset();
    }

    private void reset() {
        this.fallDamage = false;
        this.swung = false;
        this.arrowDamage = false;
        this.pearlDamage = false;
    }

    private boolean isBlockedByEffect() {
        return mc.player.hasEffect(Category.FIRST)
                || mc.player.hasEffect(Category.SECOND)
                || mc.player.hasEffect(Category.THIRD);
    }

    public boolean isPending() {
        return this.pendingHit;
    }
}
