/*
 * Renders and edits one key-bind setting row inside a module panel. The render method draws the
 * setting's name on the left and a rounded badge on the right showing the current key's name, with
 * colours switching on the client's light-theme flag. A left click on the row toggles a listening
 * state. While listening, the next key press or non-left mouse button is stored as the bind and
 * listening ends.
 */
package app.client.ui.panel.app2;

import app.Client;
import app.client.ui.panel.ModuleComponent;
import app.utils.KeyUtil;
import app.util.font.Fonts;
import app.blur.Color2;
import app.blur.RectRenderer;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_DELETE;
import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_1;
import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_2;

public class BindComponent extends app.client.ui.panel.Component {
    public app.clickgui.module.moduleinfo.app.BindSetting bind;
    public ModuleComponent parent;
    public app.client.ui.app2.BindEntry entry;
    /**
     * True while waiting for input; a left click on the row toggles it, and storing any bind
     * clears it.
     */
    public boolean expanded;


    public BindComponent(ModuleComponent parent, app.clickgui.module.moduleinfo.app.BindSetting bind)
    {
        this.parent = parent;
        // The base-class setting field and the typed bind field point at the same object.
        this.setting = bind;
        this.bind = bind;
        this.entry = new app.client.ui.app2.BindEntry(this);
        // Each entry starts at a random spot from 10 up to just under 210 on each axis, with a
        // fixed size of 89 by 36.5.
        entry.x = 10 + ThreadLocalRandom.current().nextFloat(0, 200);
        entry.y = 10 + ThreadLocalRandom.current().nextFloat(0, 200);
        entry.width = 89;
        entry.height = 36.5F;

    }

    @Override
    public void render(MatrixStack matrices, int mouseX, int mouseY) {
        if(Client.getInstance().lightTheme)
        {
            Fonts.fonts[13].drawString(matrices, this.bind.getName(), this.x + 10, this.y + (this.height / 2) - Fonts.fonts[13].getHeight() / 2.0F + 2,  Color.BLACK.getRGB());
        }else {
            Fonts.fonts[13].drawString(matrices, this.bind.getName(), this.x + 10, this.y + (this.height / 2) - Fonts.fonts[13].getHeight() / 2.0F + 2, Color.WHITE.getRGB());
        }
        // The badge is the key text width plus 4, but never under 10; a null format gives an empty
        // string, so 4 is raised to 10.
        float wwidth = Math.max(10, Fonts.fonts[13].getStringWidth(KeyUtil.format(this.bind.getKey()) == null ? "" : KeyUtil.format(this.bind.getKey()).toUpperCase()) + 4);
        if (Client.getInstance().lightTheme){
            // The badge is right-aligned with a 10 margin from the panel edge. Its colours invert
            // with the light-theme flag.
            RectRenderer.drawRoundedRect((this.x + width - wwidth) - 10, this.y + -1, wwidth, 10, 2, Color2.rgba(8,8,8,255));
        } else{ RectRenderer.drawRoundedRect((this.x + width - wwidth) - 10, this.y + -1, wwidth, 10, 2, Color.WHITE.getRGB());}
        if (Client.getInstance().lightTheme){
            // The key text is centred on the badge's middle, which is its left edge plus half of
            // wwidth.
            Fonts.fonts[13].drawCenteredString(matrices, KeyUtil.format(this.bind.getKey()) == null ? "" : KeyUtil.format(this.bind.getKey()).toUpperCase(), (this.x + this.width - wwidth - 10) + (wwidth / 2), this.y + (this.height / 2) - Fonts.fonts[13].getHeight() / 2.0F + 2, Color.WHITE.getRGB());
        } else { Fonts.fonts[13].drawCenteredString(matrices, KeyUtil.format(this.bind.getKey()) == null ? "" : KeyUtil.format(this.bind.getKey()).toUpperCase(), (this.x + this.width - wwidth - 10) + (wwidth / 2), this.y + (this.height / 2) - Fonts.fonts[13].getHeight() / 2.0F + 2, Color.BLACK.getRGB());}
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // A left click outside the row leaves the listening state unchanged.
        if (isHovered(mouseX, mouseY) && mouseButton == GLFW_MOUSE_BUTTON_1)
        {
            this.expanded = !this.expanded;
        }

        // mouse buttons are stored as negative bind codes
        if (this.expanded && mouseButton >= GLFW_MOUSE_BUTTON_2)
        {
            this.bind.setKey(-100 + mouseButton);
            this.expanded = false;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        if (this.expanded) {
            // delete clears the bind
            if (keyCode == GLFW_KEY_DELETE)
            {
                this.bind.setKey(0);
                this.expanded = false;
                return;
            }

            // Every other key code, escape included, becomes the bind, so no key leaves listening
            // without binding something.
            this.bind.setKey(keyCode);
            this.expanded = false;
        }
    }

    /**
     * Typed characters and mouse releases are ignored; binding only happens on a press.
     */
    @Override
    public void charTyped(char codePoint, int modifiers) {

    }
}
