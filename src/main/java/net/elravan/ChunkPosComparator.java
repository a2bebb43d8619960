/*
 * Orders chunk positions for sorting around a centre chunk and a view direction, with lower scores
 * first. Each position gets a score from its squared distance to the centre, its squared angle off
 * the yaw, and a factor that shrinks as pitch approaches vertical.
 */
package net.elravan;

import java.util.Comparator;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;

public class ChunkPosComparator implements Comparator
{
    private final int chunkX;
    private final int chunkZ;
    private final double yaw;
    private final double pitchFactor;

    public ChunkPosComparator(int chunkPosX, int chunkPosZ, double yawRad, double pitchRad)
    {
        this.chunkX = chunkPosX;
        this.chunkZ = chunkPosZ;
        this.yaw = yawRad;
        // The factor falls from 1 at level pitch to 0 at ±π/2. For example, a pitch of π/4 gives
        // 0.5. At vertical pitch every score becomes 0, so all chunks compare equal.
        this.pitchFactor = 1.0D - MathHelper.clamp(Math.abs(pitchRad) / (Math.PI / 2D), 0.0D, 1.0D);
    }

    public int compareChunks(ChunkPos cp1, ChunkPos cp2)
    {
        int score1 = this.computeScore(cp1);
        int score2 = this.computeScore(cp2);
        return score1 - score2;
    }

    /**
     * Squared distance scaled by the pitch factor and the squared angle from the yaw; lower scores sort first
     */
    private int computeScore(ChunkPos cp)
    {
        int dx = cp.x - this.chunkX;
        int dz = cp.z - this.chunkZ;
        int distSq = dx * dx + dz * dz;
        double angle = MathHelper.atan2(dz, dx);
        // The angle from atan2 lies in [-π, π]. A difference above π is folded to the shorter way
        // round. For example, 3.0 against a yaw of -3.0 gives 6.0, which becomes about 0.283.
        double angleDiff = Math.abs(angle - this.yaw);

        if (angleDiff > Math.PI)
        {
            angleDiff = Math.PI * 2D - angleDiff;
        }

        // A chunk lying exactly along the yaw scores 0 whatever its distance, so it sorts with the
        // centre chunk.
        return (int)(distSq * 1000.0D * this.pitchFactor * angleDiff * angleDiff);
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return this.compareChunks((ChunkPos)o1, (ChunkPos)o2);
    }
}
