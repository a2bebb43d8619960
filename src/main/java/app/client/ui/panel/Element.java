/*
 * Callbacks a panel element receives from its screen: drawing, closing, and mouse, key and
 * character input, with integer mouse coordinates.
 */
package app.client.ui.panel;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface Element {
    void render(MatrixStack stack, int mouseX, int mouseY);
    void exit();

    void mouseClicked(int mouseX, int mouseY, int mouseButton);

    void mouseReleased(int mouseX, int mouseY, int mouseButton);

    void keyPressed(int keyCode, int scanCode, int modifiers);

    void charTyped(char codePoint, int modifiers);

}
