package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import app.KwishClient;
import app.clickgui.Category;
import app.clickgui.module.Module2;
import app.clickgui.ModuleInfo;
import app.ThemeRegistry;
import app.timing.api.PingTracker;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.util.font.Fonts;

@ModuleInfo(
		name = "Hud",
		category = Category.Render
)
public class ArmorHud extends Module2 {
	private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");

	public enum Status {
		NONE("", -1),
        VANISHED("V", Color2.rgba(254, 68, 68, 255));

		public final String name;
		public final int color;

		Status(String name, int color) {
			this.name = name;
			this.color = color;
		}
	}

	private void renderHud(MatrixStack matrixStack) {
		float x = HudElement.getX();
		float y = HudElement.getY();

		// The 6 is 3 pixels of padding on each side, matching the x + 3 start of the text. The
		// strings here must match the drawn segments or the box and the text will not line up.
		float baseWidth = Fonts.segoe[13].getStringWidth("KwishClient | ") + Fonts.segoe[13].getStringWidth(GameClient.player.getName().getString()) + 6 + Fonts.segoe[13].getStringWidth(" | " + Minecraft.bSl + " fps | " + PingTracker.getPing() + " ping");
		float height = 12.0F;

		int rectColor1 = Color2.fromHue(0.0F);
		int rectColor2 = Color2.fromHue(90.0F);

		RenderUtil.RectRenderer.drawGradientRoundRect(x, y, baseWidth, height, 10, rectColor1, rectColor2,
				Color2.fromHue(180.0F), Color2.fromHue(360.0F));

		RenderUtil.RectRenderer.drawGradientRoundRect(x, y, baseWidth, height, 4.0F, rectColor1, rectColor2,
				Color2.fromHue(180.0F), Color2.fromHue(360.0F));

		AnimationHelper.setTarget(KwishClient.getInstance().enabled ? 1.0 : 0.0);

		// Background and text blend in opposite directions so the text keeps contrast: at 1 the
		// background is white and the text black.
		int bgColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), AnimationHelper.getValue());
		RenderUtil.RectRenderer.drawRect(x, y, baseWidth, height, 3.0F, bgColor);

		AnimationHelper.setTarget(KwishClient.getInstance().enabled ? 1.0 : 0.0);
		int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), AnimationHelper.getValue());

		Fonts.segoe[13].drawString(matrixStack, app.timing.ArmorHud.gradient("KwishClient", Color2.fromHue(0.0F), Color2.fromHue(90.0F)), x + 3, y + Fonts.segoe[13].getHeight() / 2.0F + 1.0F, Color2.fromHue(0.0F));
		// Each segment starts after the measured width of the text before it.
		Fonts.segoe[13].drawStringShadow(matrixStack, " | ", x + 3 + Fonts.segoe[13].getStringWidth("KwishClient"), y + Fonts.segoe[13].getHeight() / 2.0F + 1.0F, textColor);
		Fonts.segoe[13].drawStringShadow(matrixStack, GameClient.player.getName().getString(), x + 3 + Fonts.segoe[13].getStringWidth("KwishClient | "), y + Fonts.segoe[13].getHeight() / 2.0F + 1.0F, textColor);

		Fonts.segoe[13].drawStringShadow(matrixStack, " | " + Minecraft.bSl + " fps | " + PingTracker.getPing() + " ping", x + 3 + Fonts.segoe[13].getStringWidth("KwishClient | " + GameClient.player.getName().getString()), y + Fonts.segoe[13].getHeight() / 2.0F + 1.0F, textColor);

		double alpha = FadeTimer.getValue();
		// Past the middle of the screen the cursor image is drawn on the right edge instead
		boolean flip = (x > scaledResolution.getScaledWidth() / 2.0F);

		if (!flip) {
			if (ThemeRegistry.instance.themes.cursor.isEnabled() && (GameClient.currentScreen instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2)) {
				// The cursor image is 25x25 and fades with the timer's alpha.
				RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), x + 0.0F, y + 3.0F, 25.0F, 25.0F, Color2.withAlpha(Color.WHITE.getRGB(), alpha));
			}
		} else if (ThemeRegistry.instance.themes.cursor.isEnabled() && (GameClient.currentScreen instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2)) {
			RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), x + baseWidth - 25.0F, y + 3.0F, 25.0F, 25.0F, Color2.withAlpha(Color.WHITE.getRGB(), alpha));
		}

		// Size is republished every frame because the name, fps and ping change the width.
		HudElement.setWidth(baseWidth);
		HudElement.setHeight(height);
	}

	/**
	 * Blends each ARGB channel linearly: fraction 0 gives color1, 1 gives color2. Black to white
	 * at 0.5 gives 127 per RGB channel (truncated), alpha stays 255. The fraction is not clamped,
	 * so the result is only a valid ARGB value for fractions between 0 and 1.
	 */
	private int interpolateColor(int color1, int color2, double fraction) {
		int a1 = (color1 >> 24) & 0xFF;
		int r1 = (color1 >> 16) & 0xFF;
		int g1 = (color1 >> 8) & 0xFF;
		int b1 = color1 & 0xFF;

		int a2 = (color2 >> 24) & 0xFF;
		int r2 = (color2 >> 16) & 0xFF;
		int g2 = (color2 >> 8) & 0xFF;
		int b2 = color2 & 0xFF;

		int a = (int) (a1 + (a2 - a1) * fraction);
		int r = (int) (r1 + (r2 - r1) * fraction);
		int g = (int) (g1 + (g2 - g1) * fraction);
		int b = (int) (b1 + (b2 - b1) * fraction);

		return (a << 24) | (r << 16) | (g << 8) | b;
	}
}
