/*
 * Tests that TaggedAutoBuyItem.matchesTags is true when the given NBT compound has at least one of
 * the item's tag names as a key, and false for null or a compound with none of them.
 */
package shop.client.config.sellitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundNBT;

class TaggedAutoBuyItemTest {
    @Test
    void taggedItemMatchesWhenAnyOfItsTagsIsPresent() {
        TaggedAutoBuyItem item = new TaggedAutoBuyItem().setKey("sphere").setName("Сфера");
        item.addTag("sphere");
        item.addTag("talisman");
        CompoundNBT nbt = new CompoundNBT();
        nbt.putString("other", "");

        assertFalse(item.matchesTags(null));
        assertFalse(item.matchesTags(nbt));
        // Adding talisman, one of the two tags, is enough for a match.
        nbt.putString("talisman", "");
        assertTrue(item.matchesTags(nbt));
        // Key and name are kept apart: the key sphere is also one of the tags, while the name is a
        // separate display string.
        assertEquals("sphere", item.getKey());
        assertEquals("Сфера", item.getName());
    }
}
