/*
 * Implements a single-line text input widget that draws a rounded box, its text and a blinking
 * caret, and edits its text from key and character events. The text, the caret index and the focus
 * flag are shared by every handler: mouseClicked sets focus and puts the caret at the end,
 * keyPressed handles deletion, Enter, clipboard shortcuts and arrow keys, and charTyped filters
 * and inserts single characters. Each edit of the text calls the change listener with the new
 * value. In board mode, the focus and Enter paths are gated by the ItemEditor singleton's lock.
 */
package app.gui.shop.item.app2;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Y;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.Registry;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import app.Client;
import app.gui.shop.item.ItemEditor;
import app.gui.shop.item.widget.Widget;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.render.Transform;
import app.notify.util.res.FontFace;
import app.notify.util.res.TextRenderer;
import app.render.draw.DrawUtil;

public class TextField extends Widget {
    private final TextRenderer fontRenderer;
    public String value = "";
    public boolean focused, onlyDigits, onlyEnglish, forBoard;
    public TextChangeListener callback;
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * Limit on character count; a character is rejected once adding it would make the text longer
     * than this, so 40 allows exactly 40 characters.
     */
    private int maxLength = 40;
    /**
     * offsetY shifts both drawing and hit-testing vertically; alpha is the caret's current
     * opacity, eased each frame.
     */
    public float offsetY, alpha;
    /**
     * Caret index between characters, from 0 to value.length(); readers clamp it again before use.
     */
    private int cursorPos;
    public int spacing;

    public TextField(TextRenderer font, float x, float y, float width, float height, boolean onlyDigits, boolean onlyEng, boolean forBoard, TextChangeListener callback) {
        super(x, y, width, height);
        this.fontRenderer = font;
        this.callback = callback;
        this.onlyDigits = onlyDigits;
        this.onlyEnglish = onlyEng;
        this.forBoard = forBoard;
        this.offsetY = 0;
    }

    /**
     * Digits-only, board-mode field using a size-13 font, with its vertical offset set after
     * delegation because the main constructor resets it to 0.
     */
    public TextField(float x, float y, float width, float height, float offset, TextChangeListener callback) {
        this(FontFace.MNTSB.getFont(13), x, y, width, height, true, false, true, callback);
        this.offsetY = offset;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY) {
        RenderUtil.RectRenderer.draw(x-1, y-1 + this.offsetY, this.width + 2, this.height + 2, 4, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
        if (Client.getInstance().lightTheme) {
            DrawUtil.drawRound(x, y + offsetY, width, height, 3,  new Color(0xE6E6E6));
            DrawUtil.drawRoundOutline(x-1, y-1 + offsetY, width+2, height+2, 3,1f,  new Color(0xd9d9d9));
        } else {
            DrawUtil.drawRound(x, y + offsetY, width, height, 3,  new Color(0x080808));
            DrawUtil.drawRoundOutline(x-1, y-1 + offsetY, width+2, height+2, 3,1f,  new Color(0x353535));
        }
        // Outside board mode, drawing is clipped to a rectangle starting 20 units below the
        // field's top, with 10 units of extra height; the clip is turned off again at the end of
        // render.
        if (!forBoard) {
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            Transform.scissor(x, y+ 20 + offsetY, width, height + 10, minecraft.getMainWindow().getGuiScaleFactor(), minecraft.getMainWindow().getScaledHeight());
        }
        if (Client.getInstance().lightTheme) {
            fontRenderer.drawString(matrixStack, value, x + 1, y + offsetY + (height - fontRenderer.getHeight()) / 2, 1);
        } else {
            fontRenderer.drawString(matrixStack, value, x + 1, y + offsetY + (height - fontRenderer.getHeight()) / 2, -1);
        }
        // Within each 1000 ms cycle, a focused caret eases toward full opacity in the second half
        // and toward zero otherwise, which makes it blink.
        if (focused && System.currentTimeMillis() % 1000 > 500) {
            alpha = DrawUtil.lerpScaled(alpha, 1, 6);
        } else {
            alpha = DrawUtil.lerpScaled(alpha, 0, 6);
        }
        // spaces are measured as 'i' so the caret still moves past trailing spaces
        float x1 = this.x + fontRenderer.getStringWidth(this.value.replaceAll(" ", "i").substring(0, MathHelper.clamp(cursorPos, 0, this.value.length())) + "i");
        if (Client.getInstance().lightTheme) {
            Color color = Color2.withAlpha(Color.BLACK, this.alpha);
            DrawUtil.drawRect(matrixStack, x1, this.y + this.offsetY, x1 + 0.1f, this.y + this.offsetY  + this.height, color.getRGB());
        } else {
            Color color = Color2.withAlpha(Color.WHITE, this.alpha);
            DrawUtil.drawRect(matrixStack, x1, this.y + this.offsetY, x1 + 0.1f, this.y + this.offsetY  + this.height, color.getRGB());
        }
        if (!forBoard) {
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
        }
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Outside board mode, a click inside the box always focuses it; in board mode a locked
        // editor only lets digit fields take focus. A click anywhere, inside or not, moves the
        // caret to the end.
        focused = isMouseOver(mouseX, mouseY) && (!forBoard || !ItemEditor.getInstance().locked || onlyDigits);
        this.cursorPos = value.length();
    }

    @Override
    public void keyPressed(int keyCode) {
        if (focused) {
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
                if (!this.value.isEmpty()) {
                    if (!InputMappings.isKeyDown(minecraft.getMainWindow().getHandle(), GLFW.GLFW_KEY_LEFT_CONTROL)) {
                        try {
                            // For "abc" with the caret at 2, start is 1 and end is 2, giving "a" +
                            // "c" = "ac" and a caret of 1.
                            int start = MathHelper.clamp(cursorPos - 1, 0, this.value.length());
                            int end = MathHelper.clamp(cursorPos, -1, this.value.length());
                            String before = this.value.substring(0, start);
                            String after = this.value.substring(end);
                            this.value = before + after;
                            if (cursorPos > 0) {
                                cursorPos--;
                            }
                            callback.onChange(value);
                        } catch (Exception ignored) {
                        }
                    } else {
                        // Control+Backspace keeps only the text after the caret: "abc" with the
                        // caret at 2 becomes "c" and the caret goes to 0.
                        int end = MathHelper.clamp(cursorPos, -1, this.value.length());
                        this.value = this.value.substring(end);
                        this.cursorPos = 0;
                        callback.onChange(value);
                    }
                }
            } else if (keyCode == GLFW.GLFW_KEY_ENTER && this.onlyEnglish) {
                ItemEditor board = ItemEditor.getInstance();
                if (board.locked) {
                    return;
                }
                // the typed text is used as an item id, lowercased because ids hold no capitals
                Item item = Registry.ITEM.getOrDefault(new ResourceLocation(this.value.toLowerCase()));
                board.item.setItem(item);
            }
            if (InputMappings.isKeyDown(minecraft.getMainWindow().getHandle(), GLFW.GLFW_KEY_LEFT_CONTROL)) {
                if (keyCode == GLFW.GLFW_KEY_V) {
                    String clip = getClipboard();
                    if (clip == null) {
                        return;
                    }
                    // For digit fields, a clipboard string for which Y.s_2 returns true is dropped
                    // entirely.
                    if (onlyDigits && Y.s_2(clip)) {
                        return;
                    }
                    // The clipboard text is typed in at the cursor, under the same filters and
                    // limits as typed characters.
                    for (char c : clip.toCharArray()) {
                        charTyped(c);
                    }
                } else if (keyCode == GLFW.GLFW_KEY_C) {
                    GLFW.glfwSetClipboardString(minecraft.getMainWindow().getHandle(), value);
                } else if (keyCode == GLFW.GLFW_KEY_LEFT) {
                    // Control+Left and Control+Right jump to the ends; the plain arrow handling
                    // below still runs afterwards but cannot move past either end.
                    this.cursorPos = 0;
                } else if (keyCode == GLFW.GLFW_KEY_RIGHT) {
                    this.cursorPos = this.value.length();
                }
            }
            if (keyCode == GLFW.GLFW_KEY_LEFT) {
                if (this.cursorPos > 0) {
                    this.cursorPos--;
                }
            } else if (keyCode == GLFW.GLFW_KEY_RIGHT) {
                if (this.cursorPos < this.value.length()) {
                    this.cursorPos++;
                }
            }
        }
    }

    private String getClipboard() {
        return GLFW.glfwGetClipboardString(minecraft.getMainWindow().getHandle());
    }

    @Override
    public void tick() {

    }

    public void setCursorPosition(int pos) {
        // Keeps the caret inside the current text, so a position of 99 on a 5-character value
        // becomes 5.
        cursorPos = MathHelper.clamp(pos, 0, value.length());
    }

    public void charTyped(char code) {
        if (focused) {
            // Filters run in order: digit-only, then ASCII letters or underscore, then width and
            // length limits; a character rejected by any of them leaves value and caret unchanged.
            if (onlyDigits && !Character.isDigit(code)) {
                return;
            }
            if (onlyEnglish && ((code < 'a' || code > 'z') && (code < 'A' || code > 'Z') && code != '_')) {
                return;
            }
            // Width is measured on the text before the new character, so the last accepted
            // character may extend past the box.
            if (fontRenderer.getStringWidth(value) > width || (value + code).length() > maxLength) {
                return;
            }
            int pos = MathHelper.clamp(cursorPos, 0, this.value.length());
            String before = this.value.substring(0, pos);
            String after = this.value.substring(pos);
            // For "ab" with the caret at 1, typing 'x' gives "axb" with the caret at 2.
            value = before + code + after;
            cursorPos += 1;
            callback.onChange(value);
        }
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        // Bounds are inclusive and shifted by offsetY, matching where render draws the box.
        return mouseX >= x && mouseX <= x + width && mouseY >= y + offsetY && mouseY <= y + height + offsetY;
    }

    public void setMaxLength(int maxChars) {
        this.maxLength = maxChars;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
