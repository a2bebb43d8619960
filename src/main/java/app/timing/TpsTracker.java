package app.timing;

import app.event.app2.events.PacketEvent;
import app.event.CancellableEvent;
import net.minecraft.network.play.server.SUpdateTimePacket;
import net.minecraft.util.math.MathHelper;

public class TpsTracker {
    private float tps = 20.0F;
    private float tpsDelta = 0.0F;
    private long lastUpdateNanos;

    public void onEvent(CancellableEvent event) {
        if (event instanceof PacketEvent packet && packet.isReceive()) {
            onPacket(packet);
        }
    }

    private void onPacket(PacketEvent e) {
        if (e.getPacket() instanceof SUpdateTimePacket) {
            updateTps();
        }
    }

    // Estimates TPS from the interval between two received packets
    private void updateTps() {
        // The first packet only starts the clock; there is no interval to measure yet.
        if (lastUpdateNanos == 0) {
            lastUpdateNanos = System.nanoTime();
            return;
        }
        long nanosSinceLastPacket = System.nanoTime() - lastUpdateNanos;
        final float MAX_TPS = 20f;
        float currentTps = MAX_TPS * (1000_000_000f / nanosSinceLastPacket);
        currentTps = MathHelper.clamp(currentTps, 0, MAX_TPS);
        this.tps = (float) roundTo2(currentTps);
        this.tpsDelta = currentTps - MAX_TPS;
        lastUpdateNanos = System.nanoTime();
    }

    public double roundTo2(double input) {
        return ((double) Math.round(input * 100)) / 100;
    }

    public float getTps() {
        return tps;
    }

    public float getTpsDelta() {
        return tpsDelta;
    }

    public long getLastUpdateNanos() {
        return lastUpdateNanos;
    }
}
