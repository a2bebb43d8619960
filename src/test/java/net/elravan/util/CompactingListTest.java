/*
 * Tests that CompactingList.compact removes null slots when few entries are filled and keeps them
 * when enough are.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CompactingListTest {
    @Test
    void compactDropsNullsOnceTheListIsMostlyEmpty() {
        CompactingList list = new CompactingList(4);
        for (int i = 0; i < 8; ++i) {
            // Only i = 0 and i = 4 give items, so 2 of the 8 slots are filled before the set
            // calls.
            list.add(i % 4 == 0 ? "item" + i : null);
        }
        // Setting index 1 twice counts it once, giving 3 non-null entries; after compact the order
        // stays item0, uno, item4, so uno is at index 1.
        list.set(1, "one");
        list.set(1, "uno");
        assertEquals(3, list.getNonNullCount());
        list.compact();
        assertEquals(3, list.size());
        assertEquals("uno", list.get(1));

        CompactingList full = new CompactingList(2);
        for (int i = 0; i < 5; ++i) {
            full.add(i == 0 ? null : "item" + i);
        }
        full.compact();
        assertEquals(5, full.size(), "four fifths filled is above the load factor");
    }
}
