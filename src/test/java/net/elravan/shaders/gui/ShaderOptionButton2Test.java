package net.elravan.shaders.gui;

import static org.junit.jupiter.api.Assertions.*;

import net.elravan.shaders.ShaderConstants;
import net.elravan.shaders.config.ShaderOption;
import org.junit.jupiter.api.Test;

class ShaderOptionButton2Test {
    @Test
    void showsTheOptionNameAndItsCurrentValue() {
        ShaderOptionButton2 antialiasing = new ShaderOptionButton2(ShaderOption.ANTIALIASING, 0, 0, 150, 20);
        assertEquals("options.shaders.antialiasing: OFF", antialiasing.getMessage().getString());
        assertEquals(ShaderOption.ANTIALIASING.ordinal(), antialiasing.id);
        assertTrue(antialiasing.isValidClickButton(1));
        int level = ShaderConstants.antialiasingLevel;

        try {
            ShaderConstants.antialiasingLevel = 4;
            antialiasing.refreshLabel();
            assertEquals("options.shaders.antialiasing: FXAA 4x", antialiasing.getMessage().getString());
        } finally {
            ShaderConstants.antialiasingLevel = level;
        }

        assertEquals("options.shaders.render_res_mul: 1x", new ShaderOptionButton2(ShaderOption.RENDER_RES_MUL, 0, 0, 150, 20).getMessage().getString());
        assertEquals("options.shaders.hand_depth_mul: 1x", new ShaderOptionButton2(ShaderOption.HAND_DEPTH_MUL, 0, 0, 150, 20).getMessage().getString());
        assertEquals("options.shaders.old_lighting: Default", new ShaderOptionButton2(ShaderOption.OLD_LIGHTING, 0, 0, 150, 20).getMessage().getString());
        assertEquals("options.shaders.tweak_block_damage: OFF", new ShaderOptionButton2(ShaderOption.TWEAK_BLOCK_DAMAGE, 0, 0, 150, 20).getMessage().getString());
    }
}
