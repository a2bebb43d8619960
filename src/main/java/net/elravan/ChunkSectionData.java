package net.elravan;

/**
 * Block, random-tick and fluid counts of one chunk section, copied when the chunk is read.
 */
public class ChunkSectionData
{
    private final short blockRefCount;
    private final short tickRefCount;
    private final short fluidRefCount;

    /**
     * A 16x16x16 section holds at most 4096 blocks, which fits a short.
     */
    public ChunkSectionData(short blockRefCount, short tickRefCount, short fluidRefCount)
    {
        this.blockRefCount = blockRefCount;
        this.tickRefCount = tickRefCount;
        // Fixed at construction; later block changes are not reflected.
        this.fluidRefCount = fluidRefCount;
    }

    public short getBlockRefCount()
    {
        return this.blockRefCount;
    }

    public short getTickRefCount()
    {
        return this.tickRefCount;
    }

    public short getFluidRefCount()
    {
        return this.fluidRefCount;
    }
}
