/*
 * Empty interface that gives implementers a type but no members.
 */
package net.minecraftforge.common.extensions;

public interface ExtensionHost
{
}
