package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector4f;

import app.Main;
import app.clickgui.Category;
import app.clickgui.Module;
import app.clickgui.ModuleInfo;
import app.config.ClientCore;
import app.util.OtherModule;
import app.util.font.EventHide;
import app.blur.Color2;
import app.util.render.GlStack;
import app.clickgui.module.Module2;
import app.blur.RectRenderer;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module {
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    private final List<PlayerEntry> modules = new ArrayList<>();
    private int lastCount = 0;
    private float animatedHeight = 0f;
    private int entryCount = 0;

    private void render(MatrixStack stack) {

        float posX = dragger.getX();
        float posY = dragger.getY();
        int roundDegree = 4;
        int headerHeight = 14;
        int offset = 10;

        // widest name among enabled modules that have a key bound
        int maxNameWidth = 0;
        for (Module f : ClientCore.instance.getModules()) {
            // A non-zero transition counts as a bound key. This loop does not skip keys whose name
            // is null, unlike the draw loop, so such modules can still widen the panel.
            if (f.transition != 0 && f.enabled) {
                int bindTextWidth = (int) EventHide.settings[12].measure(f.name);
                maxNameWidth = Math.max(maxNameWidth, bindTextWidth);
            }
        }

        int padding = 5;
        String exampleBindText = "[EXAMPLE]";
        int bindTextWidth = (int) EventHide.settings[12].measure(exampleBindText);
        int minWidth = 65;
        // Example: names up to 30 px plus a 40 px sample tag plus 20 px padding gives 90. Anything
        // under 65 is raised to 65.
        int width = maxNameWidth + bindTextWidth + (padding * 4);
        width = Math.max(width, minWidth);

        int firstColor = Color2.getColor(0f);
        int secondColor = Color2.getColor(90f);
        // Each row is 10 px, so three entries make a 30 px target.
        float height = entryCount * offset;
        animatedHeight = Module2.animate(animatedHeight, height, 10);

        // Light theme gives 1, dark gives 0. The text colour and the fill colour blend in opposite
        // directions so they always contrast.
        animationHelper.set(Main.getTheme().light ? 1.0 : 0.0);
        int backgroundColor = getBackgroundColor(Color.white.getRGB(), Color.black.getRGB(), animationHelper.getValue());
        int backgroundColor2 = getBackgroundColor(Color.black.getRGB(), Color.white.getRGB(), animationHelper.getValue());

        RectRenderer.draw(posX - 0, posY - 0, width + 0, headerHeight + animatedHeight + padding / 2f, 10, firstColor, secondColor, Color2.getColor(180f), Color2.getColor(360f));
        RectRenderer.draw(posX, posY, width, (animatedHeight + headerHeight) + 2.5f, roundDegree - 1, firstColor, secondColor, Color2.getColor(180f), Color2.getColor(360f));
        RectRenderer.draw(dragger.getX(), posY, width, headerHeight, new Vector4f(roundDegree, 0, roundDegree, 0), backgroundColor2);
        EventHide.settings[14].drawCentered(stack, OtherModule.getName("KeyBinds", firstColor, secondColor), dragger.getX() + width / 2f, posY + 5.5f, firstColor);

        RectRenderer.draw(posX, posY + headerHeight, width, animatedHeight + padding / 2f, new Vector4f(0, roundDegree, 0, roundDegree), backgroundColor2);

        // clip the list to the animated panel height
        GlStack.push();
        // The clip follows the animated height, so rows beyond it stay hidden while the panel
        // grows.
        GlStack.scissor(posX, posY, width, headerHeight + animatedHeight + padding / 2f);
        int index = 0;
        for (Module f : ClientCore.instance.getModules()) {
            if (f.transition != 0 && f.enabled) {
                String t = OtherModule.getName(f.transition);
                if (t != null) {

                    String bindText = "[" + t.toUpperCase() + "]";
                    float bindWidth = EventHide.settings[12].measure(bindText);
                    // Example: maxNameWidth 40, example width 50, bindWidth 20 gives 40 + 50 + 20
                    // + 18 = 128. The label is then centred at posX + 128 - 20 - 5 = posX + 103.
                    float width2 = (maxNameWidth + bindTextWidth) + bindWidth + 18;

                    EventHide.settings[13].draw(stack, f.name, posX + padding, posY + headerHeight + padding + index * offset, backgroundColor);
                    EventHide.settings[13].drawCentered(stack, OtherModule.getName(bindText, firstColor, secondColor), (posX + width2 - (bindWidth)) - padding, posY + headerHeight + padding + index * offset, firstColor);

                    index++;
                }
            }
        }
        GlStack.end();
        GlStack.pop();
        double visibility = fadeTimer.getValue();
        // on the right half of the screen the cursor image is mirrored and drawn at the right edge
        boolean isFlip = posX > mw.getScaledWidth() / 2f;
        if (!isFlip) {
            if (ClientCore.instance.hudModule.drawCursor.get()
                    && mc.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RectRenderer.draw(new ResourceLocation("KwishClient/images/cursor.png"), posX + 0, posY - 0, 25, 25, Color2.setAlpha(Color.WHITE.getRGB(), visibility));
            }
        } else {
            if (ClientCore.instance.hudModule.drawCursor.get()
                    && mc.currentScreen instanceof u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                RectRenderer.draw(new ResourceLocation("KwishClient/images/cursor2.png"), posX + width - 23, posY - 0, 25, 25, Color2.setAlpha(Color.WHITE.getRGB(), visibility));
            }

        }
        // Stored after drawing, so the next frame's target height uses this frame's row count. The
        // panel height therefore trails a change in bound modules by one frame.
        entryCount = index;
        dragger.setWidth(width);
        // The drag area uses the real row count, not the animated height, and leaves out the
        // bottom padding.
        dragger.setHeight(entryCount * offset + headerHeight);
    }

    public enum State {
        NONE("", -1),
        VANISHED("V", Color2.getColor(254, 68, 68, 255));
        public final String label;
        public final int color;

        State(final String label, final int color) {
            this.label = label;
            this.color = color;
        }
    }


}
