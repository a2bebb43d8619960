/*
 * Empty interface with no methods for types to implement.
 */
package net.minecraftforge.common.extensions;

public interface ForgeExtension
{
}
