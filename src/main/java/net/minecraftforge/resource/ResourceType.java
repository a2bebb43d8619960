/*
 * Five resource categories as ResourceKind values; their declaration order sets each one's
 * ordinal.
 */
package net.minecraftforge.resource;

public enum ResourceType implements ResourceKind
{
    MODELS,
    TEXTURES,
    SOUNDS,
    LANGUAGES,
    SHADERS;
}
