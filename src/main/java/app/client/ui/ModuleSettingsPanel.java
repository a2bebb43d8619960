/*
 * Draws a fixed-size panel left of screen centre that lists every expanded module as a row of name
 * tabs. It also lays out and renders the setting rows of the module whose name matches the
 * selected name. render and mouseClicked each rebuild the same filtered list and walk it with the
 * same running x offset, so the tab hit boxes line up with the drawn text. The selected name is
 * the only state kept between calls. Row clicks use the coordinates that render last wrote into
 * each component.
 */
package app.client.ui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.util.math.vector.Vector4f;

import app.timing.GameAccess;
import app.blur.GlStateStack;
import app.blur.RenderUtil;
import app.util.font.Fonts;
import app.config.ClientCore;
import app.client.ui.panel.Component;
import app.client.ui.panel.ModuleComponent;

/**
 * Panel that shows expanded modules as a row of name tabs; clicking a tab selects that module by
 * name.
 */
public class ModuleSettingsPanel {
    /**
     * These starting values last only until the first render, which recomputes position and size
     * every frame.
     */
    float x = GameAccess.window.getScaledWidth()/2f - 400;
    float y = GameAccess.window.getScaledHeight()/2f - 150;
    
    float width = 120;
    float height = 270;
    
    /**
     * Compared case-insensitively with module names, and changed only when a tab is clicked.
     */
    String selectedName = "";
    
    public void render(double mouseX, double mouseY) {
        MatrixStack ms = new MatrixStack();
        
        // Recomputed each frame so the panel follows window resizes; a scaled width of 960 gives x
        // = 80.
        x = GameAccess.window.getScaledWidth()/2f - 400;
        y = GameAccess.window.getScaledHeight()/2f - 150;
        
        width = 120;
        height = 270;
        
        RenderUtil.RectRenderer.drawRoundedRect(
                x, y,
                width,
                height,
                new Vector4f(10, 10, 2, 2),
                ClientCore.panelColor
        );
        
        Fonts.fonts[17].drawString(
                ms,
                "Настройки модулей",
                x + 10,
                y + 10,
                ClientCore.textColor
        );
        
        float offsetX = 0;
        
        List<ModuleComponent> modules = ClientCore.moduleWindows.stream()
                .filter(win -> win.module.expanded)
                .toList();

        // The scissor clips tabs and rows to the panel rectangle, and the push/pop pair restores
        // the earlier GL state around it.
        GlStateStack.push();
        
        GlStateStack.scissor(
                x,
                y,
                width,
                height
        );
        
        for (ModuleComponent window : modules) {
            // This local width hides the field, so the row layout below must use this.width for
            // the panel width.
            float width = Fonts.fonts[15].getStringWidth(window.module.name);

            Fonts.fonts[15].drawString(
                    ms,
                    window.module.name,
                    x + 10 + offsetX,
                    y + 25,
                    ClientCore.textColor
            );

            // underline the selected module and place its child elements below the tab row
            if(selectedName.equalsIgnoreCase(window.module.name)) {
                RenderUtil.RectRenderer.drawRect(
                        x + 10 + offsetX,
                        y + 30,
                        width,
                        0.5f,
                        -1
                );
                
                float offsetY = 0;
                
                for (Component object : window.children) {
                    // Layout is written before the visibility check, so hidden rows still get
                    // coordinates but take no vertical space.
                    object.y = y + offsetY + 30;
                    object.x = x + 10;
                    object.width = object.panelWidth = this.width - 13;
                    object.height = 10;
                    if (!object.setting.isVisible()) continue;
                    object.render(ms, (int) mouseX, (int) mouseY);
                    // Each visible row takes 20 units, its height of 10 plus a gap of 10, so the
                    // third visible row starts at y + 70.
                    offsetY += object.height + 10;
                }
            }

            // Tabs advance by their text width plus 4; names 30 and 40 wide put the third tab at x
            // + 10 + 78.
            offsetX += width + 4;
        }
        
        GlStateStack.unset();
        
        GlStateStack.pop();
    }
    
    /**
     * Keys and releases reach the rows through their category panels.
     */
    public void keyPressed(int keyCode, int scanCode, int modifiers) {
    }
    
    public void mouseReleased(double mouseX, double mouseY, int button) {
    }

    /**
     * The child rows of the selected tab's module, empty while no expanded module is selected.
     */
    private List<Component> selected() {
        return ClientCore.moduleWindows.stream()
                .filter(win -> win.module.expanded && selectedName.equalsIgnoreCase(win.module.name))
                .flatMap(win -> win.children.stream())
                .toList();
    }
    
    public void mouseClicked(double mouseX, double mouseY, int button) {
        float offsetX = 0;

        List<ModuleComponent> modules = ClientCore.moduleWindows.stream()
                .filter(win -> win.module.expanded)
                .toList();

        for (ModuleComponent window : modules) {
            float width = Fonts.fonts[15].getStringWidth(window.module.name);

            // The same offsets as render are used, so each tab's hit box starts at the x where its
            // text was drawn.
            if (RenderUtil.isHovered(
                    mouseX,
                    mouseY,
                    x + offsetX + 10,
                    y + 20,
                    width,
                    Fonts.fonts[15].getHeight())
            ) {
                // A click outside every tab keeps the previous selection.
                selectedName = window.module.name;
            }

            offsetX += width + 4;
        }
        // Runs after the tab check, so a click that selects a new tab is also tested against that
        // module's rows, at the positions from the last render.
        for (Component object : selected()) {
            if (object.setting.isVisible() && RenderUtil.isHovered(mouseX, mouseY, object.x, object.y, object.width, object.height)) {
                object.mouseClicked((int) mouseX, (int) mouseY, button);
            }
        }
    }
}
