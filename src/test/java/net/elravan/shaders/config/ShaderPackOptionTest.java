/*
 * Tests the value handling of ShaderPackOption, which holds a current and a default value taken
 * from a fixed list. It also tests the quality and tri-state options, which parse text values.
 * Stepping wraps around the list, setValue accepts only listed values, and a slider position maps
 * onto a list index.
 */
package net.elravan.shaders.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShaderPackOptionTest {
    private static ShaderPackOption option(String value) {
        // The comment argument starts with // and a formatting code, both of which getComment
        // strips.
        return new ShaderPackOption("SHADOW_RES", "//§aShadow resolution", value, new String[] {"512", "1024", "2048"}, "1024", "shaders.properties") {
        };
    }

    @Test
    void cyclesSetsResetsAndSlidesThroughItsValues() {
        ShaderPackOption op = option("2048");
        // nextValue wraps from the last entry, 2048, to the first, 512, and previousValue wraps
        // back.
        op.nextValue();
        assertEquals("512", op.getValue());
        op.previousValue();
        assertEquals("2048", op.getValue());
        // 4096 is not in the list, so setValue rejects it and returns false.
        assertFalse(op.setValue("4096"));
        assertTrue(op.setValue("512"));
        // Changed means the value differs from the default 1024, which resetValue restores.
        assertTrue(op.isChanged());
        op.resetValue();
        assertEquals("1024", op.getValue());
        assertFalse(op.isChanged());
        // The default 1024 is at index 1 of three entries, and 1 / (3 - 1) = 0.5.
        assertEquals(0.5F, op.getSliderValue());
        // 0.9 across the two steps is 1.8, which lands on index 2, 2048; a negative position stops
        // at index 0.
        op.setSliderValue(0.9F);
        assertEquals("2048", op.getValue());
        op.setSliderValue(-1F);
        assertEquals("512", op.getValue());
        assertEquals("SHADOW_RES", op.getLabel());
        assertEquals("Shadow resolution", op.getComment());
        assertEquals("512", op.getValueLabel("512"));
    }

    @Test
    void addsPathsToAnOptionMadeWithoutOne() {
        ShaderPackOption op = new ShaderPackOption("SHADOW_RES", "", "512", new String[] {"512"}, "512", null) {
        };
        // Adding a path that is already there leaves the list unchanged, so paths keep their
        // first-added order without repeats.
        op.addPaths(new String[] {"a.fsh", "b.vsh"});
        op.addPaths(new String[] {"a.fsh"});
        assertArrayEquals(new String[] {"a.fsh", "b.vsh"}, op.getPaths());
    }

    @Test
    void qualityAndTriStateParseAndShowTheirValues() {
        ShaderOptionQuality quality = new ShaderOptionQuality("clouds", "Clouds", 0);
        assertTrue(quality.isDefault());
        // none is accepted as the off value, while an unknown word such as ultra is rejected with
        // false and leaves the value as it was.
        assertTrue(quality.parseValue("none"));
        assertTrue(quality.isOff());
        assertFalse(quality.parseValue("ultra"));
        assertEquals("OFF", quality.getValueText());
        assertTrue(quality.parseValue("fancy"));
        assertEquals("Fancy", quality.getValueText());

        // A tri-state starting at 0 shows Default until true or false sets it to ON or OFF.
        ShaderOptionTriState tri = new ShaderOptionTriState("oldLighting", "Classic Lighting", 0);
        assertEquals("Default", tri.getValueText());
        assertTrue(tri.parseValue("true"));
        assertEquals("ON", tri.getValueText());
        assertTrue(tri.parseValue("false"));
        assertEquals("OFF", tri.getValueText());
    }
}
