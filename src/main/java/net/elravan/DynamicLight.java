/*
 * Tracks one light-emitting entity and keeps the render chunks around it refreshed as it moves or
 * its light level changes. Each updateRenderedChunks call compares the entity's shifted eye
 * position and light level with the last recorded values. On a real change it gathers up to eight
 * chunks (the one holding the position plus its nearest neighbours on each axis) and flags the
 * non-empty ones. It also flags every previously lit chunk that fell out of range. The last
 * position, light level and chunk set are state carried from one call to the next.
 */
package net.elravan;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher.ChunkRender;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher.CompiledChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class DynamicLight
{
    private Entity	trackedEntity			= null;
    private double	offsetY					= 0;
    /**
     * Seeded far from any real coordinate so the first update always passes the movement check.
     */
    private double	lastX					= Integer.MIN_VALUE;
    private double	lastY					= Integer.MIN_VALUE;
    private double	lastZ					= Integer.MIN_VALUE;
    private int		lastLightLevel				= 0;
    private long	lastUpdateTime			= 0;
    /**
     * Immutable origins of the chunks lit on the last update, swapped for a fresh set at the end
     * of each non-skipped update.
     */
    private Set<BlockPos> renderedPositions	= new HashSet<>();
    private final BlockPos.Mutable ixriRio = new BlockPos.Mutable();

    public DynamicLight(final Entity entity)
    {
        trackedEntity = entity;
        // Eye height is read once here, so later changes to it are not followed.
        offsetY = entity.getEyeHeight();
    }

    public void updateRenderedChunks(final WorldRenderer renderGlobal)
    {
        // Throttle updates to at most one every 500 ms
        if (Config.isDynamicLightsFast())
        {
            final long timeNow = System.currentTimeMillis();

            if (timeNow < lastUpdateTime + 500L)
            {
                return;
            }

            // The timestamp is stored before the movement check, so a call that then finds no
            // change still starts a new 500 ms window; outside fast mode every call goes on.
            lastUpdateTime = timeNow;
        }

        final double ex = trackedEntity.getPosX() - 0.50D;
        // Y also adds the eye height captured at construction, so the light is placed at the
        // entity's eyes rather than its feet.
        final double ey = trackedEntity.getPosY() - 0.50D + offsetY;
        final double ez = trackedEntity.getPosZ() - 0.50D;
        final int lightLevel = DynamicLights.getLightLevel(trackedEntity);
        final double dx = ex - lastX;
        final double dy = ey - lastY;
        final double dz = ez - lastZ;
        final double tolerance = 0.1D;

        // Skip when every axis moved at most 0.1 and the light level is unchanged.
        if (Math.abs(dx) <= tolerance && Math.abs(dy) <= tolerance && Math.abs(dz) <= tolerance && lastLightLevel == lightLevel)
        {
            return;
        }
        else
        {
            lastX = ex;
            lastY = ey;
            lastZ = ez;
            lastLightLevel = lightLevel;
            final Set<BlockPos> newRenderedPositions = new HashSet<>();
            // With a light level of zero or less the new set stays empty, so every previously
            // tracked chunk is rebuilt and dropped.
            if (lightLevel > 0)
            {
                // Pick the neighbouring chunk on each axis towards which the position leans
                final Direction dxOriginal = (MathHelper.floor(ex) & 15) >= 8 ? Direction.EAST : Direction.WEST;
                // The low four bits give the offset inside a 16-block chunk: ey 70.3 floors to 70,
                // 70 & 15 = 6, so DOWN; for ex -3.2, floor is -4 and -4 & 15 = 12, so the X test
                // above picks EAST.
                final Direction dyOriginal = (MathHelper.floor(ey) & 15) >= 8 ? Direction.UP : Direction.DOWN;
                final Direction dzOriginal = (MathHelper.floor(ez) & 15) >= 8 ? Direction.SOUTH : Direction.NORTH;

                final BlockPos posOriginal = new BlockPos(ex, ey, ez);
                final ChunkRender rendChunkOriginal = renderGlobal.getRenderChunk(posOriginal);
                // Neighbours are chained: XZ is taken from the X chunk, and the Y layer repeats
                // the same three steps, giving a 2x2x2 block of chunks.
                BlockPos posX = getNeighborPos(rendChunkOriginal, posOriginal, dxOriginal);
                final ChunkRender rendChunkX = renderGlobal.getRenderChunk(posX);
                BlockPos posZ = getNeighborPos(rendChunkOriginal, posOriginal, dzOriginal);
                final ChunkRender rendChunkZ = renderGlobal.getRenderChunk(posZ);
                BlockPos posXZ = getNeighborPos(rendChunkX, posX, dzOriginal);
                final ChunkRender rendChunkXZ = renderGlobal.getRenderChunk(posXZ);
                BlockPos posY = getNeighborPos(rendChunkOriginal, posOriginal, dyOriginal);
                final ChunkRender rendChunkY = renderGlobal.getRenderChunk(posY);
                BlockPos posYX = getNeighborPos(rendChunkY, posY, dxOriginal);
                final ChunkRender rendChunkYX = renderGlobal.getRenderChunk(posYX);
                BlockPos posYZ = getNeighborPos(rendChunkY, posY, dzOriginal);
                final ChunkRender rendChunkYZ = renderGlobal.getRenderChunk(posYZ);
                BlockPos posYXZ = getNeighborPos(rendChunkYX, posYX, dzOriginal);
                final ChunkRender rendChunkYXZ = renderGlobal.getRenderChunk(posYXZ);
                // Each call moves a chunk from the old set to the new one, so afterwards
                // renderedPositions holds only chunks that fell out of range.
                this.updateChunkSets(rendChunkOriginal, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkX, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkZ, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkXZ, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkY, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkYX, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkYZ, renderedPositions, newRenderedPositions);
                this.updateChunkSets(rendChunkYXZ, renderedPositions, newRenderedPositions);
            }

            // Must run before the swap below: it walks the old set, now holding just the chunks
            // left behind, and flags them.
            rebuildChunks(renderGlobal);

            renderedPositions = newRenderedPositions;
            return;
        }
    }

    private BlockPos getNeighborPos(final ChunkRender renderChunk, final BlockPos pos, final Direction facing)
    {
        // Without a render chunk the position is offset by 16 blocks directly, so the chain of
        // neighbours can still continue.
        return renderChunk != null ? renderChunk.getBlockPosOffset16(facing) : pos.offset(facing, 16);
    }

    private void updateChunkSets(final ChunkRender renderChunk, final Set<BlockPos> setPrevPos, final Set<BlockPos> setNewPos)
    {
        // A null chunk is skipped entirely and never enters either set.
        if (renderChunk != null)
        {
            final CompiledChunk compiledChunk = renderChunk.getCompiledChunk();

            if (compiledChunk != null)
            {
                // Chunks with no compiled data or empty compiled data are not flagged, yet are
                // still tracked in the sets.
                if (!compiledChunk.isEmpty())
                {
                    renderChunk.setNeedsUpdate(false);
                }
            }

            // toImmutable keeps the set key from changing if the position object is reused.
            final BlockPos pos = renderChunk.getPosition().toImmutable();

            // Null sets let rebuildChunks reuse this method purely for flagging.
            if (setPrevPos != null)
            {
                setPrevPos.remove(pos);
            }

            if (setNewPos != null)
            {
                setNewPos.add(pos);
            }
        }
    }

    public void rebuildChunks(final WorldRenderer renderGlobal)
    {
        // Any position whose render chunk comes back null is passed on and ignored by
        // updateChunkSets.
        for (final BlockPos pos : renderedPositions)
        {
            final ChunkRender renderChunk = renderGlobal.getRenderChunk(pos);
            this.updateChunkSets(renderChunk, null, null);
        }
    }

    public Entity getTrackedEntity()
    {
        return trackedEntity;
    }

    /**
     * Reports the shifted position from the last non-skipped update, or Integer.MIN_VALUE before
     * the first one.
     */
    public double getLastX()
    {
        return lastX;
    }

    public double getLastY()
    {
        return lastY;
    }

    public double getLastZ()
    {
        return lastZ;
    }

    /**
     * Zero until an update records a level.
     */
    public int getLastLightLevel()
    {
        return lastLightLevel;
    }

    public double getOffsetY()
    {
        return offsetY;
    }

    @Override
    public String toString()
    {
        return "Entity: " + trackedEntity + ", offsetY: " + offsetY;
    }
}
