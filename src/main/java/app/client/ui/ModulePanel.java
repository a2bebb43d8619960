/*
 * Draws one category's panel of module rows, each of which can expand to show its setting widgets,
 * and routes mouse and key input to those rows and widgets. Each frame, render blends theme
 * colours and lays out every row and widget. It clips them with a stencil and a scissor and eases
 * the scroll position toward its target. mouseClicked hit-tests against the positions the last
 * render stored on each row and widget, so clicks only land correctly after at least one render.
 * Scrolling and search share scrollOffset and targetScroll, plus the query held in SearchBox.
 */
package app.client.ui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

import app.Client;
import app.blur.Color2;
import app.render.blur.Stencil;
import app.blur.GlStateStack;
import app.blur.MouseUtil;
import app.blur.RenderUtil;
import app.blur.Vector2;
import app.render.draw.DrawUtil;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.client.ui.panel.ModuleComponent;
import app.client.ui.panel.Component;
import app.config.ClientCore;
import app.util.font.Fonts;
import app.util.TextUtil;

public class ModulePanel {
	Category category;
	/**
	 * Where the panel was first placed; baseY is used for the second backdrop rectangle.
	 */
	float baseX;
	float baseY;
	public boolean expanded;
	float x;
	float y;
	float width;
	float height;
	/**
	 * Scroll position: 0 at the top and negative as content moves up. mouseScrolled changes it and
	 * render clamps it.
	 */
	float scrollOffset;
	/**
	 * Eased copy of targetScroll that render adds to every row and widget y, so rows glide instead
	 * of jumping.
	 */
	float smoothScroll;
	public float animation;
	private float hoverProgress = 0.0f;
	public static boolean searchMode = false;
	public Module2 selectedModule = null;
	private float targetScroll = 0.0f;
	private float scrollbarWidth = 4.0f;
	ArrayList<ModuleComponent> modules = new ArrayList<>();
	private ModuleComponent tempModule = null;

	/**
	 * Builds one row per registered module whose category matches, keeping registry order,
	 * which is the top-to-bottom row order in render.
	 */
	public ModulePanel(Category type, float x, float y, float width, float height) {
		category = type;
		this.x = x;
		baseX = x;
		this.y = y;
		baseY = y;
		this.width = width;
		this.height = height;
		// Only modules whose category matches this panel get a row.
		for (Module2 m : ClientCore.moduleManager.getModules().stream().filter(m -> m.category == type).toList()) {
			modules.add(new ModuleComponent(m));
		}
	}
	public void render(int mouseX, int mouseY) {
		// Moves smoothScroll toward targetScroll each frame before any row position is computed
		// from it.
		smoothScroll = DrawUtil.lerp(smoothScroll, targetScroll, 20.0f);
		RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 7, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
		RenderUtil.RectRenderer.drawRoundedRect(x, baseY, width, height, 5, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
		MatrixStack ms = new MatrixStack();
		ClientCore.moduleManager.theme.themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
		// The chained assignment also publishes the blended panel colour through ClientCore for
		// other UI code to read.
		int panelColor = ClientCore.panelColor = interpolateColor(new java.awt.Color(15, 15, 15).getRGB(), Color.WHITE.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
		int headerColor = interpolateColor(new java.awt.Color(5, 5, 5, 255).getRGB(), new java.awt.Color(232, 232, 232, 255).getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
		ClientCore.textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
		RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 6, panelColor);
		RenderUtil.RectRenderer.drawShadow(x + 7.8f, y + 20, width - 15, height - 28, 8, headerColor);
		RenderUtil.RectRenderer.drawRoundedRect(x + 7.8f, y + 20, width - 15, height - 28, 6, headerColor);
		Fonts.fonts[22].drawCenteredString(ms, (TextUtil.gradient(category.name().toUpperCase(), Color2.getColor(0.0f), Color2.getColor(90.0f))), x + width / 2, y + 5, Color2.getColor(0.0f));
		// off is the running y of the next row. It starts at 13 and grows by 23 per row, plus the
		// height of any open child widgets; after the loop it holds the total content height.
		float offset = 3.0f;
		float off = 13.0f;
		float allHeight = 0.0f;
		int len = 0;
		// The rounded rectangle drawn before setMode(1) becomes the stencil mask, so rows scrolled
		// past the panel edges are not drawn.
		Stencil.begin();
		RenderUtil.RectRenderer.drawRoundedRect(x + 3.0f, y + 18.0f, width - 6.0f, height - 26.0f, 5, -1);
		Stencil.setMode(1);
		RenderUtil.isHovered(mouseX, mouseY, x, y, width, height);
		boolean hovered = false;
		for (ModuleComponent m : modules) {
			// With search open, a row is skipped when its lower-cased name does not contain the
			// query. An empty query is contained in every name, so nothing is hidden; rows with
			// empty names are never skipped.
			boolean isSearched = ClientCore.menuScreen.searchOpen && !m.module.name.toLowerCase().startsWith(SearchBox.searchQuery.toLowerCase()) && !m.module.name.toLowerCase().contains(SearchBox.searchQuery.toLowerCase());
			if (!m.module.name.isEmpty() && isSearched) continue;
			len++;
			m.width = width - 6.0f;
			m.height = 20.0f;
			m.x = x + 3.0f;
			// With y = 100, off = 13 and no scroll, the first row's top is 100 + 13 + 3 + 0 + 6 =
			// 122.
			m.y = y + off + offset + smoothScroll + 6;
			int moduleColor = interpolateColor(new java.awt.Color(12, 12, 12, 255).getRGB(), java.awt.Color.WHITE.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
			RenderUtil.RectRenderer.drawRoundedRect(m.x + 8, m.y + 2, m.width - 15, m.height - 3, 5, moduleColor);
			boolean isHoveredModule = RenderUtil.isHovered(mouseX, mouseY, m.x, m.y, m.width, m.height);
			if (isHoveredModule) {
				hoverProgress = DrawUtil.lerp(hoverProgress, 1.0f, 0.2f);
				int hoverColor = interpolateColor(new java.awt.Color(20, 20, 20).getRGB(), java.awt.Color.LIGHT_GRAY.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
				RenderUtil.RectRenderer.drawRoundedRect(m.x + 8, m.y + 2, m.width - 15, m.height - 3, 5, hoverColor);
			}
			String name = m.module.name;
			if (m.truncated) {
				name = name + "...";
			}
			if (m.module.enabled) {
				animation = DrawUtil.lerp(animation, this.isHovered() ? 1.0f : 0.0f, 5.0f);
				// The text baseline sits 8 below the row top, because row y adds 6 and the text
				// adds 14.
				Fonts.fonts[17].drawString(ms, (TextUtil.gradient(name, Color2.getColor(0.0f), Color2.getColor(90.0f))), x + 15, y + off + offset + smoothScroll + 14, Color2.getColor(0.0f));
			} else {
				int nameColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
				Fonts.fonts[17].drawStringShadow(ms, name, x + 15, y + off + offset + smoothScroll + 14, nameColor);
			}
			float size = 10;
			float sizeY = 15;
			// Right-click in mouseClicked toggles expanded; this eases the arrow and the child area
			// toward fully open (1) or closed (0).
			m.arrowProgress = DrawUtil.lerp(m.arrowProgress, m.module.expanded ? 1f : 0f, 7);
			// The translate, rotate, translate-back sequence spins the arrow about its own point
			// rather than the screen origin. For example, an arrowProgress of 0.5 turns it 45
			// degrees.
			GL11.glPushMatrix();
			new MatrixStack();
			GL11.glTranslatef(-5, 0, 0);
			if (!m.children.isEmpty()) {
				GL11.glTranslatef(-5f, 0, 0);
				GL11.glTranslated(m.x + (m.width - size * 0.5), m.y + 10, 0);
				GL11.glRotated(90 * m.arrowProgress, 0, 0, 1);
				GL11.glTranslated(-(m.x + (m.width - size * 0.5)), -(m.y + 10), 0);
				int arrowColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
				RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/arrow.png"), (float) (m.x + (m.width - size * 0.5)), m.y + 6, 8, 8, arrowColor);
			}
			GL11.glPopMatrix();
			GlStateStack.push();
			// The scissor keeps child widgets inside the panel below its title strip; the push and
			// pop restore the previous clip.
			GlStateStack.scissor((int) x, (int)y+20, (int) width, (int) height-22);
			float yd = 5f;
			for (Component widget : m.children) {
				widget.x = x;
				widget.y = y + yd + off + offset + smoothScroll + 25;
				widget.width = width;
				widget.panelWidth = width;
				widget.height = 10;
				if (widget.setting.isVisible()) {
					// Widgets are drawn only once the row is more than 20% open, but their height
					// counts in proportion to arrowProgress. At 0.5, a 10-high widget pushes later
					// rows down by (10 + 10) * 0.5 = 10.
					if (m.arrowProgress > 0.2) {
						widget.render(ms, mouseX, mouseY);
					}
					off += (widget.height + 10) * m.arrowProgress;
				}
			}
			// Every visible row takes 23 units, whether or not it is expanded.
			off += offset + 20;
			GlStateStack.pop();

		}
        Stencil.end();
		float max = off;
		float barX = x + width - scrollbarWidth - 1f; // 1f padding from right edge
		float barY = y + 23;
		float barHeight = height - 30;
		// scrollableHeight is how far content overflows the 25-unit-shorter viewport. No scrollbar
		// is drawn when it is 0.
		float scrollableHeight = Math.max(max - (height - 25), 0);
		if (scrollableHeight > 0) {
			// Bar length is proportional to the visible share. With height 200 and max 350, the
			// bar is (175 / 350) * 175 = 87.5.
			float barViewHeight = ((height - 25) / max) * (height - 25); // visible bar size
			// A negative scrollOffset moves the bar down. With scrollOffset -100, max 350 and
			// height 200, the offset is 100 / 350 * 180 ≈ 51.4, which is kept within 0 to 167 -
			// 87.5 = 79.5.
			float barYOffset = (-scrollOffset / max) * (height - 20);     // scroll position
			float maxBarYOffset = (height - 33) - barViewHeight;
			barYOffset = MathHelper.clamp(barYOffset, 0, maxBarYOffset);
			int barColor = interpolateColor(new java.awt.Color(25, 25, 25).getRGB(), new java.awt.Color(220, 220, 220, 255).getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
			RenderUtil.RectRenderer.drawRoundedRect(barX, barY + barYOffset, scrollbarWidth, barViewHeight, 3, barColor);
		}
		// scrollOffset runs from 0 (top) down to negative values; content that fits resets it and
		// targetScroll to 0.
		if (max < height - 6) {
			scrollOffset = targetScroll = 0;
		} else {
			// The lowest allowed offset is -(max - (height - 16)). For max 350 and height 200 that
			// is -166, so the last row can scroll into view but no further.
			scrollOffset = MathHelper.clamp(scrollOffset, -(max - (height - 16)), 0);
			targetScroll = scrollOffset;
		}
	}
	private boolean isHovered() {
        return false;
    }
	public void mouseClicked(double mouseX, double mouseY, int button) {
		// Hit tests use the coordinates returned by MouseUtil.fix, not the raw event values.
		Vector2 mouse = MouseUtil.fix((int) mouseX, (int) mouseY);
		mouseX = mouse.getX();
		mouseY = mouse.getY();
		if (RenderUtil.isHovered(mouseX, mouseY, x, y, width, height)) {
			float offset = 3.0f;
			float off = 10.0f;
			boolean isInSearchMode = ClientCore.menuScreen.searchOpen && !SearchBox.searchQuery.isEmpty();
			for (ModuleComponent m : modules) {
				boolean isSearched = ClientCore.menuScreen.searchOpen && !m.module.name.toLowerCase().startsWith(SearchBox.searchQuery.toLowerCase()) && !m.module.name.toLowerCase().contains(SearchBox.searchQuery.toLowerCase());
				// Rows with empty names never receive clicks. When a non-empty query is active,
				// only rows whose names contain it are handled.
				if (!m.module.name.isEmpty() && (!isInSearchMode || !isSearched)) {
					if (RenderUtil.isHovered(mouseX, mouseY, m.x, m.y, m.width, m.height)) {
						m.mouseClicked((int) mouseX, (int) mouseY, button);
						// Button 1 toggles expansion; every button is first passed to the row
						// itself.
						if (button == 1) {
							m.module.expanded = !m.module.expanded;
						}
					}
					// Widgets of an expanded row get clicks only when visible and under the
					// cursor, using the bounds laid out in the last render.
					if (m.module.expanded) {
						for (Component widget : m.children) {
							if (!widget.setting.isVisible() || !RenderUtil.isHovered(mouseX, mouseY, widget.x, widget.y, widget.width, widget.height)) continue;
							widget.mouseClicked((int) mouseX, (int) mouseY, button);
						}
					}
					off += (offset + 20);
				}
			}
		}
	}
	public void mouseScrolled(double mouseX, double mouseY, double amount) {
		Vector2 mouse = MouseUtil.fix((int) mouseX, (int) mouseY);
		mouseX = mouse.getX();
		mouseY = mouse.getY();
		boolean isInSearchMode = ClientCore.menuScreen.searchOpen && !SearchBox.searchQuery.isEmpty();

		// While a query is active, the scroll is applied directly, and the next render clamps it
		// to the content range.
		if (isInSearchMode && RenderUtil.isHovered(mouseX, mouseY, x, y, width, height)) {
			// Each scroll unit moves 20; positive amounts move toward the top (0).
			this.scrollOffset += (float) (amount * 20.0);
			this.targetScroll = this.scrollOffset;
			return;
		}
		float maxVisibleHeight = 0;
        for (ModuleComponent m : this.modules) {
			boolean isSearched = isInSearchMode && !m.module.name.toLowerCase().contains(SearchBox.searchQuery.toLowerCase());
			if (isSearched) continue;
			maxVisibleHeight += m.height;
            maxVisibleHeight += 22;
        }
        boolean isMouseOverPanel = RenderUtil.isHovered(mouseX, mouseY, x, y, width, height);
        if (isMouseOverPanel) {
            this.scrollOffset += (float) (amount * 20.0);
            this.targetScroll = this.scrollOffset;
        }
	}
	public void mouseReleased(double mouseX, double mouseY, int button) {
		Vector2 mouse = MouseUtil.fix((int) mouseX, (int) mouseY);
		mouseX = mouse.getX();
		mouseY = mouse.getY();
		float offset = -4.0f;
		float off = 10.0f;
		// Releases reach every widget regardless of cursor position or expansion, so a widget that
		// tracks a press can finish it even after the cursor leaves it.
		for (ModuleComponent m : this.modules) {
			for (Component widget : m.children) {
				widget.mouseReleased((int) mouseX, (int) mouseY, button);
			}
		}
	}
	public void keyPressed(int keyCode, int scanCode, int modifiers) {
		// Key events are forwarded to every row, whether or not it is hidden by the search.
		for (ModuleComponent m : this.modules) {
			m.keyPressed(keyCode, scanCode, modifiers);
		}
	}
	/**
	 * Blends each ARGB channel linearly: ratio 0 gives startColor and 1 gives endColor. At 0.5, a
	 * red channel going from 15 to 255 becomes 15 + 240 * 0.5 = 135. The result is not clamped, so
	 * ratio should stay within 0 to 1.
	 */
	private int interpolateColor(int startColor, int endColor, double ratio) {
		int startA = (startColor >> 24) & 0xFF;
		int startR = (startColor >> 16) & 0xFF;
		int startG = (startColor >> 8) & 0xFF;
		int startB = startColor & 0xFF;

		int endA = (endColor >> 24) & 0xFF;
		int endR = (endColor >> 16) & 0xFF;
		int endG = (endColor >> 8) & 0xFF;
		int endB = endColor & 0xFF;
		int interpolatedA = (int) (startA + (endA - startA) * ratio);
		int interpolatedR = (int) (startR + (endR - startR) * ratio);
		int interpolatedG = (int) (startG + (endG - startG) * ratio);
		int interpolatedB = (int) (startB + (endB - startB) * ratio);
		return (interpolatedA << 24) | (interpolatedR << 16) | (interpolatedG << 8) | interpolatedB;
	}
	/**
	 * Stores the given module as selectedModule without checking it against this panel's rows.
	 */
	public void setSelectedModule(Module2 hoveredModule) {
		this.selectedModule = hoveredModule;
	}
}
