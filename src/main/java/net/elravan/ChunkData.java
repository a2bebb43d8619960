package net.elravan;

/**
 * Section counts of one chunk, indexed by section; null, or with null entries for empty sections.
 */
public class ChunkData
{
    private final ChunkSectionData[] sections;

    public ChunkData(ChunkSectionData[] sections)
    {
        this.sections = sections;
    }

    public ChunkSectionData[] getSections()
    {
        // Returns the array itself, not a copy; changes made through it show here.
        return this.sections;
    }
}
