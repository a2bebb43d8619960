/*
 * Groups common types; TypedHolder narrows Tags.TagEntry without adding any members.
 */
package net.minecraftforge.common;

import net.minecraft.tags.Tags;

public class ForgeCommon
{
    public interface TypedHolder<T> extends Tags.TagEntry<T> {}

}
