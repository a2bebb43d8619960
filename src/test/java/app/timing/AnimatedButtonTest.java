/*
 * Checks AnimatedButton: its hover animation rises while the mouse is over it and falls once it
 * leaves, changing the drawn colour, and the press callback fires only for a left click inside.
 * Minecraft.debugFPS is fixed at 60 for the frame-based animation and set back to 0 at the end.
 */
package app.timing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.TestClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

class AnimatedButtonTest {
    @Test
    void fadesInTheThemeWhileHoveredAndPressesOnALeftClickInside() {
        TestClient.start();
        Minecraft.debugFPS = 60;
        List<Button> pressed = new ArrayList<>();
        AnimatedButton button = new AnimatedButton(100, 100, 120, 30, new StringTextComponent("Play"), pressed::add);

        button.render(new MatrixStack(), 0, 0, 0);
        // Mouse at (0, 0) is outside the 100 to 220 by 100 to 130 box, so the button is drawn
        // white.
        assertEquals(0xFFFFFF, GlTestContext.pixel(112, 115));

        GlTestContext.clear();
        button.render(new MatrixStack(), 160, 115, 0);
        float fadedIn = button.animation;
        button.render(new MatrixStack(), 160, 115, 0);
        // Each hovered frame raises the value, and two frames don't reach 1.
        assertTrue(fadedIn > 0 && button.animation > fadedIn && button.animation < 1);
        int hovered = GlTestContext.pixel(112, 115);
        // The partly faded colour is neither the idle white nor black.
        assertNotEquals(0xFFFFFF, hovered);
        assertNotEquals(0, hovered);

        float hoveredTwice = button.animation;
        button.render(new MatrixStack(), 0, 0, 0);
        assertTrue(button.animation < hoveredTwice);

        // Button 1 inside and button 0 outside both leave the callback unrun.
        button.mouseClicked(160, 115, 1);
        button.mouseClicked(300, 115, 0);
        assertEquals(List.of(), pressed);
        button.mouseClicked(160, 115, 0);
        assertEquals(List.of(button), pressed);
        Minecraft.debugFPS = 0;
    }
}
