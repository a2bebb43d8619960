package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.Comparator;
import java.util.regex.Pattern;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import app.GameClient;
import app.clickgui.Category;
import app.clickgui.module.Module2;
import app.clickgui.ModuleInfo;
import app.core.Core;
import app.util.TextUtil;
import app.util.font.Icons;
import app.blur.Color2;
import app.blur.RectRenderer;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
private int counter = 0;
private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
public void onRender(RenderEvent e) {
	this.volumeSetting = this.chatListener.volumeSetting();
	
	// sort once, widest name first
	if (!this.sorted) {
		// Negating the width makes the ascending comparator put wider names first; the int cast
		// drops fractions, so near-equal widths tie.
		this.volumeSetting.sort(Comparator.comparingInt(schedule -> (int) -Icons.ICONS[14]
				.width(schedule.getName())));
		
		this.sorted = true;
	}
}

private void renderHud(MatrixStack stack) {
	int x = (int) element.getX();
	int y = (int) element.getY();
	// Kept equal to the 170x72 size drawn below so the element's bounds match what is painted.
	element.setWidth(170);
	element.setHeight(72);
	animations.enabled(GameClient.instance().isEnabled ? 1.0 : 0.0);
	// Fades from black toward white as the animation value rises with isEnabled.
	int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), animations.getValue());
	RectRenderer.drawGradientShadow(x, y, 170.0F, 72.0F, 8,Color2.angle(0.0F),Color2.angle(90.0F),Color2.angle(180.0F),Color2.angle(360.0F));
	RectRenderer.drawArcRect(x, y, 170.0F, 72.0F, 3.0F,Color2.angle(0.0F),Color2.angle(90.0F),Color2.angle(180.0F),Color2.angle(360.0F));
	RectRenderer.drawRoundedRect(x, y, 170.0F, 72.0F, 4.0F, backgroundColor);
	Icons.ICONS[14].render(stack, TextUtil.gradient(" InventoryHud", Color2.angle(0.0F), Color2.angle(90.0F)), x + 56, y + 4, Color2.angle(0.0F));
	// main inventory slots 9..35 laid out as a 9x3 grid
	for (int itemOffset = 9; itemOffset < 36; ++itemOffset) {
		int index = itemOffset - 9;
		// Cells are 18 px apart; index 26 (slot 35) lands at x+149, y+51 and ends at x+167, y+69,
		// inside the 170x72 box.
		int itemX = x + 5 + index % 9 * 18;
		int itemY = y + 15 + index / 9 * 18;
		int slotColor = interpolateColor(new Color(12, 12, 12).getRGB(),
				new Color(232, 232, 232, 255).getRGB(), animations.getValue());
		RectRenderer.drawRect(itemX - 1, itemY, 18, 18, 4, slotColor);
		double visibility = this.fade.getValue();
		// cursor goes on the side facing the screen centre
		boolean isFlip= x > window.cU() / 2.0F ;
		if(!isFlip) {
		 if(Core.instance.settings.mode.isEnabled()&&mc.currentScreen instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
		 RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), x, y + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
		 }
		}else {
			 if(Core.instance.settings.mode.isEnabled()&&mc.currentScreen instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2){
			 // x + 170 - 25 lines the 25 px cursor up with the box's right edge.
			 RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), x + 170 - 25, y + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
		}
		}
		ItemStack itemStack = mc.player.inventory.getStackInSlot(itemOffset);
		// Empty slots keep only their background rect.
		if (!itemStack.isEmpty()) {
			renderItemStack(itemStack, itemX, itemY + 1.0, null, false);
		}
	}
}

boolean sorted = false;


public enum Status { 
	NONE("", -1), VANISHED("V", Color2.rgba(254, 68, 68, 255));
	public final String label;
	public final int color;
	private Status(String string, int color) {
		this.label = string;
		this.color = color;
	}
}

}
