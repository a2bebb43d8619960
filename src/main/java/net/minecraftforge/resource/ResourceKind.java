/*
 * Empty interface that ResourceType implements as a common supertype.
 */
package net.minecraftforge.resource;

public interface ResourceKind
{
}
