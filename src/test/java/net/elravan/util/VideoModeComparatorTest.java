/*
 * Tests that VideoModeComparator sorts modes by width, then height, then total colour bits, then
 * refresh rate.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.VideoMode;
import org.junit.jupiter.api.Test;

class VideoModeComparatorTest {
    @Test
    @SuppressWarnings("unchecked")
    void sortsBySizeThenColourBitsThenRefreshRate() {
        VideoMode hd60 = new VideoMode(1920, 1080, 8, 8, 8, 60);
        VideoMode hd144 = new VideoMode(1920, 1080, 8, 8, 8, 144);
        // 5, 6 and 5 bits total 16 against 24, so this mode sorts before hd60 despite its higher
        // refresh rate.
        VideoMode hd16bit = new VideoMode(1920, 1080, 5, 6, 5, 144);
        VideoMode wide = new VideoMode(1920, 1200, 8, 8, 8, 60);
        // This mode is taller than the others but narrower, and width is compared first, so it
        // sorts first.
        VideoMode small = new VideoMode(1280, 1440, 8, 8, 8, 60);
        List<VideoMode> modes = new ArrayList<>(List.of(wide, hd144, small, hd60, hd16bit));
        modes.sort(new VideoModeComparator());
        assertEquals(List.of(small, hd16bit, hd60, hd144, wide), modes);
    }
}
