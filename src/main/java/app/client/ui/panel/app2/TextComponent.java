/*
 * Draws a labelled text box for a text setting and edits the setting's string in place while the
 * row is active. A click inside the row's hit area toggles editing, and a click elsewhere, Enter
 * or exit ends it. While active, keyPressed appends named keys, spaces, punctuation and clipboard
 * text and handles backspace and copy, while charTyped appends each typed character as well. The
 * active flag gates every edit, and render reads it to shift the box and show a green dot.
 */
package app.client.ui.panel.app2;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.Client;
import app.client.ui.panel.ModuleComponent;
import app.util.font.Fonts;
import app.blur.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

import org.lwjgl.glfw.GLFW;

/**
 * Single-line text field bound to a TextSetting. A click on the row toggles editing, and while
 * editing, key presses and typed characters are appended to textSetting.text.
 */
public class TextComponent extends app.client.ui.panel.Component {

    public ModuleComponent parent;
    public app.clickgui.module.moduleinfo.app.TextSetting textSetting;

    public boolean active;

    // Флаг для отслеживания состояния Caps Lock
    private boolean capsLock = false;
    public float animProgress;

    public TextComponent(ModuleComponent parent, app.clickgui.module.moduleinfo.app.TextSetting textSetting) {
        this.parent = parent;
        this.textSetting = textSetting;
        this.setting = textSetting;
    }

    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        super.render(stack, mouseX, mouseY);

        // Both fields are changed in place after the base render, before any drawing uses them.
        height += 5;
        y -= 1;

        int c2 = new Color(155, 155, 155).getRGB();
        int c = Client.getInstance().lightTheme
                ? new Color(20, 20, 20).getRGB()
                : new Color(245, 245, 245).getRGB();
        // Measured with one extra "5" so the box is about one glyph wider than the text and still
        // has width when the text is empty.
        float font_width = Fonts.fonts[15].getStringWidth(textSetting.text + "5");

        // When active the box moves 6 px right to make room for the green dot drawn at x + 13.
        float xadd = active ? 16 : 10;

        if (active) {
            RenderUtil.RectRenderer.drawArc(x + 13, y + 15.5F, 0, 361, 2, 1, true,
                    new Color(155, 255, 155).getRGB());
        }

        // Box width is capped at panelWidth - 20; with panelWidth 120, text wider than 100 px
        // still gets a 100 px box.
        RenderUtil.RectRenderer.drawRect(x + xadd, y + 10, Math.min(font_width, panelWidth - 20), 10, 2,
                c);

        if (Client.getInstance().lightTheme) {
            Fonts.fonts[13].drawString(stack, textSetting.getName(), x + 10, y + height / 2 - 4,
                    Color.BLACK.getRGB());
            Fonts.fonts[15].drawString(stack, textSetting.text, x + xadd + 2, y + height / 2 + 6,
                    Color.WHITE.getRGB());
        } else {
            Fonts.fonts[13].drawString(stack, textSetting.getName(), x + 10, y + height / 2 - 4,
                    Color.WHITE.getRGB());
            Fonts.fonts[15].drawString(stack, textSetting.text, x + xadd + 2, y + height / 2 + 6,
                    Color.BLACK.getRGB());
        }

        Fonts.fonts[15].drawString(stack, "", x, y + height / 2 + 6, c2);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // The hit area starts 7 px right and 6 px below the row origin, spans half the panel width
        // and is height + 5 tall.
        if (RenderUtil.isHovered(mouseX, mouseY, x + 7, y + 6, panelWidth / 2.0F, height + 5)) {
            active = !active;
        } else {
            active = false;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {}

    @Override
    public void exit() {
        super.exit();
        active = false;
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!active) return;

        boolean isShiftPressed = (modifiers & GLFW.GLFW_MOD_SHIFT) != 0;
        boolean isUpperCase = isShiftPressed || capsLock;

        // Space, Backspace and Enter are handled explicitly; every other key goes through its GLFW
        // key name or the punctuation table.
        switch (keyCode) {
            case GLFW.GLFW_KEY_SPACE:
                textSetting.text += " ";
                break;
            case GLFW.GLFW_KEY_BACKSPACE:
                // Backspace on empty text is ignored, so substring is never called with an end of
                // -1.
                if (!textSetting.text.isEmpty()) {
                    textSetting.text = textSetting.text.substring(0, textSetting.text.length() - 1);
                }
                break;
            case GLFW.GLFW_KEY_ENTER:
                active = false;
                break;

            default:
                String keyName = GLFW.glfwGetKeyName(keyCode, scanCode);
                // Named keys pressed with Control held are not appended, which stops Ctrl+C or
                // Ctrl+V from inserting a letter; they fall to getSpecialChar, which maps only
                // punctuation, so Ctrl plus a letter adds nothing.
                if (keyName != null && (modifiers & GLFW.GLFW_MOD_CONTROL) == 0) {
                    // Only a name starting with a letter is uppercased; a digit key name such as
                    // "1" stays unchanged even with Shift.
                    if (isUpperCase && Character.isLetter(keyName.charAt(0))) {
                        keyName = keyName.toUpperCase();
                    }
                    textSetting.text += keyName;
                } else {
                    String specialChar = getSpecialChar(keyCode, isShiftPressed);
                    if (specialChar != null) {
                        textSetting.text += specialChar;
                    }
                }
                break;
        }

        // Checked after the switch and only if still active, so Enter, which clears active, is
        // never handled as copy or paste.
        if (active) {
            if (Screen.isCopy(keyCode)) {
                // Copy always places the whole text on the clipboard, since there is no selection.
                Minecraft.getInstance().keyboardListener.setClipboardString(textSetting.text);
            } else if (Screen.isPaste(keyCode)) {
                textSetting.text += Minecraft.getInstance().keyboardListener.getClipboardString();
            }
        }
    }

    // Punctuation keys without a GLFW key name, mapped with and without shift
    private String getSpecialChar(int keyCode, boolean isShiftPressed) {
        // Any key not listed returns null and the caller appends nothing; for example, Minus gives
        // "_" with Shift and "-" without.
        switch (keyCode) {
            case GLFW.GLFW_KEY_APOSTROPHE:
                return isShiftPressed ? "\"" : "'";
            case GLFW.GLFW_KEY_COMMA:
                return isShiftPressed ? "<" : ",";
            case GLFW.GLFW_KEY_MINUS:
                return isShiftPressed ? "_" : "-";
            case GLFW.GLFW_KEY_PERIOD:
                return isShiftPressed ? ">" : ".";
            case GLFW.GLFW_KEY_SLASH:
                return isShiftPressed ? "?" : "/";
            case GLFW.GLFW_KEY_SEMICOLON:
                return isShiftPressed ? ":" : ";";
            case GLFW.GLFW_KEY_EQUAL:
                return isShiftPressed ? "+" : "=";
            case GLFW.GLFW_KEY_LEFT_BRACKET:
                return isShiftPressed ? "{" : "[";
            case GLFW.GLFW_KEY_BACKSLASH:
                return isShiftPressed ? "|" : "\\";
            case GLFW.GLFW_KEY_RIGHT_BRACKET:
                return isShiftPressed ? "}" : "]";
            case GLFW.GLFW_KEY_GRAVE_ACCENT:
                return isShiftPressed ? "~" : "`";
            default:
                return null;
        }
    }

    @Override
    public void charTyped(char codePoint, int modifiers) {
        if (active) {
            boolean isShiftPressed = (modifiers & GLFW.GLFW_MOD_SHIFT) != 0;

            // The character is uppercased when Shift is held or capsLock is set; otherwise it is
            // appended exactly as received.
            if (!isShiftPressed && !capsLock) {
                textSetting.text += codePoint;
            } else {
                textSetting.text += Character.toUpperCase(codePoint);
            }
        }
    }
}
