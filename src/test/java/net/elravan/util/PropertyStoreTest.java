/*
 * Tests PropertyStore's typed accessors on named values that persist across calls.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PropertyStoreTest {
    @Test
    void typedValuesFallBackToTheDefault() {
        // With the key unset, addLong starts from the default 10: 10 + 5 = 15, then 15 + 2 = 17.
        assertEquals(15L, PropertyStore.addLong("test.frames", 5L, 10L));
        assertEquals(17L, PropertyStore.addLong("test.frames", 2L, 10L));
        assertEquals(7, PropertyStore.getInt("test.frames", 7), "a Long is not an Integer");
        // putInt returns the previous value, or 0 when none was stored.
        assertEquals(0, PropertyStore.putInt("test.count", 3));
        assertEquals(3, PropertyStore.putInt("test.count", 4));
        assertEquals(17L, PropertyStore.putLongAndGetOld("test.frames", 1L, 0L));
    }
}
