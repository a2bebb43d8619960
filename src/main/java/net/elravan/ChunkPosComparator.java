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
        // Level view gives 1, straight up or down gives 0. A pitch of π/4 gives 0.5.
        this.pitchFactor = 1.0D - MathHelper.clamp(Math.abs(pitchRad) / (Math.PI / 2D), 0.0D, 1.0D);
    }

    public int compareChunks(ChunkPos cp1, ChunkPos cp2)
    {
        int i = this.computeScore(cp1);
        int j = this.computeScore(cp2);
        // Scores are never negative, so this subtraction cannot overflow.
        return i - j;
    }

    /**
     * Squared distance scaled by the pitch factor and the squared angle from the yaw; lower scores sort first
     */
    private int computeScore(ChunkPos cp)
    {
        int i = cp.x - this.chunkX;
        int j = cp.z - this.chunkZ;
        int k = i * i + j * j;
        double d0 = MathHelper.atan2((double)j, (double)i);
        double d1 = Math.abs(d0 - this.yaw);

        // Folds the angle difference into 0..π, so directions just across ±π count as close.
        if (d1 > Math.PI)
        {
            d1 = Math.PI * 2D - d1;
        }

        // A pitch factor of 0 makes every score 0, so all chunks compare equal.
        return (int)((double)k * 1000.0D * this.pitchFactor * d1 * d1);
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return this.compareChunks((ChunkPos)o1, (ChunkPos)o2);
    }
}
