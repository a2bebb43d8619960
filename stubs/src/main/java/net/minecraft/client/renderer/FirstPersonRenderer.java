/* Stand-in for the game (Minecraft 1.16.5): draws the hand in first person, a plain block at the lower right of the window. */
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

import app.config.ClientCore;
import client.module.render.TargetEsp;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Hand;

public class FirstPersonRenderer {
    /** Restarts the hand's equip animation; the stand-in's hand does not move, so nothing changes. */
    public void resetEquippedProgress(Hand hand) {
    }

    /** The hand, in GUI coordinates; while the client's Glass Hand is on, into that module's hand buffer (cleared first), which the module draws itself. */
    public void renderItemInFirstPerson() {
        MainWindow window = Minecraft.getInstance().getMainWindow();
        TargetEsp glassHand = ClientCore.moduleManager.glassHand;
        if (glassHand.isEnabled()) {
            glassHand.handBuffer.bind();
            GL11.glClearColor(0, 0, 0, 0);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        }
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // a flat shape facing the camera, whichever way it winds on the flipped GUI projection
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glColor4f(0.85F, 0.65F, 0.5F, 1);
        GL11.glRectf(window.getScaledWidth() * 0.7F, window.getScaledHeight() * 0.6F, window.getScaledWidth() * 0.88F, window.getScaledHeight());
        GL11.glPopAttrib();
        if (glassHand.isEnabled())
            Minecraft.getInstance().getFramebuffer().bindFramebuffer(true);
    }
}
