/*
 * Checks that ThemeToggle.toggleTheme copies the light or the dark palette into ThemeToggle's nine
 * static colour fields, which current() reads in the order both palettes are listed in.
 */
package app.timing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import app.timing.Palettes.DarkPalette;
import app.timing.Palettes.LightPalette;
import app.timing.Palettes.ThemeToggle;

class PalettesTest {
    private static Color[] current() {
        return new Color[] {ThemeToggle.gray17, ThemeToggle.gray20, ThemeToggle.gray23, ThemeToggle.gray26, ThemeToggle.gray29,
                ThemeToggle.gray31, ThemeToggle.white, ThemeToggle.gray180, ThemeToggle.gray120};
    }

    @Test
    void toggleThemeSwapsTheNineColoursToLightThenBackToDark() {
        // The test expects the dark theme on entry: the first toggle gives light, and the second
        // returns to dark for whatever runs next.
        ThemeToggle.toggleTheme();
        assertArrayEquals(new Color[] {LightPalette.white, LightPalette.gray240, LightPalette.gray225, LightPalette.gray205,
                LightPalette.gray185, LightPalette.gray175, LightPalette.black, LightPalette.gray30, LightPalette.gray60}, current());

        ThemeToggle.toggleTheme();
        assertArrayEquals(new Color[] {DarkPalette.gray17, DarkPalette.gray20, DarkPalette.gray23, DarkPalette.gray26,
                DarkPalette.gray29, DarkPalette.gray31, DarkPalette.white, DarkPalette.gray180, DarkPalette.gray120}, current());
    }
}
