package net.elravan;

/**
 * Section counts of one chunk, indexed by section; null, or with null entries for empty sections.
 */
public class ArmorHud
{
    private final CasinoBot[] sections;

    public ArmorHud(CasinoBot[] sections)
    {
        this.sections = sections;
    }

    public CasinoBot[] getSections()
    {
        return this.sections;
    }
}
