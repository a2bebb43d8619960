/*
 * Runs the coordinates module end to end. A world player is created and the module is enabled and
 * bound to K. Key presses go through the client, and the notification the module queues is drawn
 * over two frames and sampled.
 */
package app.clickgui.module.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.TestWorld;
import app.clickgui.module.moduleinfo.app.BindSetting;
import app.config.ClientCore;
import app.Client;
import app.util.font.Fonts;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;

class EventKeyPressTest {
    @Test
    void itsKeySendsTheCoordinatesToChatAndShowsANotification() {
        ClientPlayerEntity player = TestWorld.create();
        player.setPosition(12.7, 64, -3.2);
        EventKeyPress module = TestWorld.enable(EventKeyPress.class);
        ((BindSetting) module.getSettings().get(0)).setKey(GLFW.GLFW_KEY_K);

        // J is not the bind and sends nothing. K sends one message whose coordinates are cut
        // toward zero: 12.7 becomes 12 and -3.2 becomes -3.
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_J);
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_K);
        assertEquals(List.of("!12, 64, -3"), player.sentMessages);

        // the toast slides in over two frames (each frame draws where the last one left it)
        ClientCore.notifications.render(new MatrixStack());
        // The context is cleared between the frames, so the sampled pixel comes only from the
        // second frame.
        GlTestContext.clear();
        ClientCore.notifications.render(new MatrixStack());
        MainWindow window = Minecraft.getInstance().getMainWindow();
        // The toast's left edge is the scaled width, minus the text width plus 8, minus 10, plus
        // 5. The sample 7 px left of that edge and 16 px below the top falls inside the box.
        float x = window.getScaledWidth() - (Fonts.fonts[14].getStringWidth("Ваши координаты были отправлены в чат!") + 8) - 10 + 5;
        float y = window.getScaledHeight() - 16 - Fonts.fonts[15].getHeight();
        assertEquals(0xFFFFFF, GlTestContext.pixel((int) x - 7, (int) y + 16), "the light theme's box");
    }
}
