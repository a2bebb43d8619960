/*
 * Renders a message screen at GUI scale 2 into the Pixels buffer and checks that the Done button
 * is drawn over the background. Once disableButtons has been called, a left click on Done does
 * nothing until two ticks have passed, and a right click never leaves the screen. After that a
 * left click brings back the parent screen.
 */
package net.elravan.gui;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import gl.Pixels;

class MessageScreenTest {
    @Test
    void doneLeadsBackToTheParentOnceTheButtonIsEnabled() {
        // Clears the pixel buffer so that nothing drawn earlier can be mistaken for the button.
        Pixels.clear();
        Minecraft mc = Minecraft.getInstance();
        mc.getMainWindow().setSize(Pixels.WIDTH, Pixels.HEIGHT);
        // At scale 2, each GUI unit covers two pixels, which is why the checked point is doubled.
        mc.getMainWindow().setGuiScale(2);
        Screen parent = new Screen(new StringTextComponent("Options")) {
        };
        MessageScreen message = new MessageScreen(parent, "Shaders", "The shader pack could not be loaded because one of its files is missing.");
        mc.displayGuiScreen(message);

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // Maps GUI units straight onto the screen with y growing downward. The z range of 1000 to
        // 3000, together with the -2000 shift below, puts drawing at z 0 inside that range.
        GL11.glOrtho(0.0D, message.width, message.height, 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        message.render(new MatrixStack(), 0, 0, 0.0F);
        // The Done button, 200 x 20 at the centre, 96 below a sixth of the height.
        int doneX = message.width / 2;
        // Worked example: 96 below a sixth of the height plus half the button's 20 height gives
        // 106, the button's middle row.
        int doneY = message.height / 6 + 106;
        // The pixel at (2, 2) stands for the background.
        assertNotEquals(Pixels.at(2, 2), Pixels.at(doneX * 2, doneY * 2), "button drawn over the background");

        message.disableButtons(2);
        // Clicked before any tick has passed, while the button is still disabled, so the screen
        // stays.
        message.mouseClicked(doneX, doneY, 0);
        assertSame(message, mc.currentScreen);
        message.tick();
        message.tick();
        // Button 1 is a right click, which is ignored even though the button is enabled by now.
        message.mouseClicked(doneX, doneY, 1);
        assertSame(message, mc.currentScreen, "right click");
        message.mouseClicked(doneX, doneY, 0);
        assertSame(parent, mc.currentScreen);
    }
}
