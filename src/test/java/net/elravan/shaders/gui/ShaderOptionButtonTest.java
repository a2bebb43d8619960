/*
 * Tests the label of ShaderOptionButton: the option's translation key, a colon, and the current
 * value read from ShaderSettings in a form suited to each option. refreshLabel rebuilds the label
 * from the current settings.
 */
package net.elravan.shaders.gui;

import static org.junit.jupiter.api.Assertions.*;

import net.elravan.shaders.ShaderSettings;
import net.elravan.shaders.config.ShaderOption;
import org.junit.jupiter.api.Test;

class ShaderOptionButtonTest {
    @Test
    void showsTheOptionNameAndItsCurrentValue() {
        ShaderOptionButton antialiasing = new ShaderOptionButton(ShaderOption.ANTIALIASING, 0, 0, 150, 20);
        assertEquals("options.shaders.antialiasing: OFF", antialiasing.getMessage().getString());
        // The button's id is the option's ordinal, and mouse button 1 counts as a valid click.
        assertEquals(ShaderOption.ANTIALIASING.ordinal(), antialiasing.id);
        assertTrue(antialiasing.isValidClickButton(1));
        // The level is saved and restored in finally because ShaderSettings is static state that
        // other tests read.
        int level = ShaderSettings.antialiasingLevel;

        try {
            // After the refresh, level 4 shows as FXAA 4x, while level 0 showed OFF.
            ShaderSettings.antialiasingLevel = 4;
            antialiasing.refreshLabel();
            assertEquals("options.shaders.antialiasing: FXAA 4x", antialiasing.getMessage().getString());
        } finally {
            ShaderSettings.antialiasingLevel = level;
        }

        // The multipliers show 1x at their starting value, the tri-state lighting option shows
        // Default, and the block-damage tweak shows OFF.
        assertEquals("options.shaders.render_res_mul: 1x", new ShaderOptionButton(ShaderOption.RENDER_RES_MUL, 0, 0, 150, 20).getMessage().getString());
        assertEquals("options.shaders.hand_depth_mul: 1x", new ShaderOptionButton(ShaderOption.HAND_DEPTH_MUL, 0, 0, 150, 20).getMessage().getString());
        assertEquals("options.shaders.old_lighting: Default", new ShaderOptionButton(ShaderOption.OLD_LIGHTING, 0, 0, 150, 20).getMessage().getString());
        assertEquals("options.shaders.tweak_block_damage: OFF", new ShaderOptionButton(ShaderOption.TWEAK_BLOCK_DAMAGE, 0, 0, 150, 20).getMessage().getString());
    }
}
