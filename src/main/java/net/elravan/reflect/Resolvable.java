package net.elravan.reflect;

/**
 * A reflection handle whose lookup can be run ahead of its first use.
 */
public interface Resolvable
{
    /**
     * ReflectorConstructor looks up only on the first call; later calls return at once.
     */
    void resolve();
}
