/*
 * Extends the game chunk so that it keeps its own copies of the entity and loaded flags, which the
 * overridden setters update before delegating to the parent. It also carries a ChunkData snapshot,
 * set only through setChunkData. The static fromChunk builds such a snapshot from the block, tick
 * and fluid reference counts of each section.
 */
package net.elravan;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;

public class TrackingChunk extends Chunk
{
    /**
     * Null until setChunkData is called; fromChunk does not assign it.
     */
    private ChunkData chunkData;
    private boolean hasEntities;
    private boolean loaded;

    public TrackingChunk(World worldIn, ChunkPos chunkPosIn, BiomeContainer biomeContainerIn)
    {
        super(worldIn, chunkPosIn, biomeContainerIn);
    }

    public ChunkData getChunkData()
    {
        return this.chunkData;
    }

    public void setChunkData(ChunkData chunkData)
    {
        this.chunkData = chunkData;
    }

    public static ChunkData fromChunk(Chunk chunkIn)
    {
        // Stays null when the chunk has no non-empty section, so ChunkData may receive a null
        // array.
        ChunkSectionData[] sectionData = null;
        ChunkSection lastSection = chunkIn.getLastExtendedBlockStorage();

        if (lastSection != null)
        {
            // Converts the top section's Y location into a section index plus one. For example, a
            // location of 48 gives 48 >> 4 = 3, so 4 entries cover sections 0 to 3.
            int count = (lastSection.getYLocation() >> 4) + 1;
            sectionData = new ChunkSectionData[count];
            ChunkSection[] sections = chunkIn.getSections();

            for (int j = 0; j < count; ++j)
            {
                ChunkSection section = sections[j];

                // Empty slots below the top section leave a null entry in the array.
                if (section != null)
                {
                    sectionData[j] = new ChunkSectionData(section.getBlockRefCount(), section.getTickRefCount(), section.getFluidRefCount());
                }
            }
        }

        return new ChunkData(sectionData);
    }

    /**
     * Add an entity to the chunk.
     */
    @Override
    public void addEntity(Entity entityIn)
    {
        // Adding any entity marks the flag true, and nothing here clears it except setHasEntities.
        this.hasEntities = true;
        super.addEntity(entityIn);
    }

    /**
     * Sets whether this chunk has entities
     */
    @Override
    public void setHasEntities(boolean hasEntitiesIn)
    {
        this.hasEntities = hasEntitiesIn;
        super.setHasEntities(hasEntitiesIn);
    }

    public boolean getHasEntities()
    {
        return this.hasEntities;
    }

    /**
     * Sets the chunk loaded flag for this chunk
     */
    @Override
    public void setLoaded(boolean loaded)
    {
        // Mirrors the value passed to the parent setter so that getLoaded can report it.
        this.loaded = loaded;
        super.setLoaded(loaded);
    }

    public boolean getLoaded()
    {
        return this.loaded;
    }
}
