/*
 * Draws a set of 2D overlay elements (armor row, key binds, key strokes, target panel, timer bar,
 * schedules, inventory grid and watermark) on each 2D render pass. onEvent retargets the shared
 * cursor and hotbar animations once per frame, then calls the renderer for each option switched on
 * in modeSetting. Most renderers follow the same pattern: read the position of their
 * DraggablePanel, draw gradient shadow and frame layers, draw a theme-blended fill and text on
 * top, then write the panel's width and height back so the drag area matches what was drawn. Every
 * element retargets the shared themeAnimation before reading it. Several elements carry smoothing
 * state between frames (health, animatedWidth, animatedHeight, entryCount, width and height), so
 * each frame's layout depends partly on the one before.
 */
package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.scoreboard.Score;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.util.text.TextFormatting;


import app.Client;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.Module2;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import app.config.ClientCore;
import app.event.CancellableEvent;
import app.render.api.HudUtil;
import app.render.blur.Stencil;
import app.render.draw.DrawUtil;
import app.timing.ClientUtil;
import app.timing.TpsTracker;
import app.timing.blur.shader.ShaderUtil;
import app.blur.Color2;
import app.blur.GlStateStack;
import app.blur.RectRenderer;
import app.blur.RenderUtil;
import app.blur.RenderUtil.ColorUtil;
import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.util.TextUtil;
import app.util.font.Fonts;
import app.utils.KeyUtil;

/**
 * The render methods use mc.player and mc.world without null checks, so they need a loaded player
 * and world when called.
 */
@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
    int[] rainbowColors = new int[360];
    MainWindow renderer;
    List<Module2> elements = new ArrayList<>();


    float posX,lastX;
    private float animX = 0;
    private int tick = 0;


    LivingEntity target = null;
    float health = 0;
    float absorptionBar = 0;
    float animatedAbsorption = 0;
    public float delta;


    private final List<DraggablePanel> hudElements = new ArrayList<>();

    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    // Name fragments that suggest a staff member
    public static final Pattern staffNamePattern = Pattern.compile(".*(mod|der|adm|help|wne|хелп|адм|поддержка|кура|own|taf|curat|dev|supp|yt|сотруд).*");


    final TimeZone timeZone = TimeZone.getTimeZone("Europe/Moscow");

    boolean flag = false;
    private int count = 0;


    private float shadowAlpha = 0;


    private float slotX = 0,slotY = 0,slotZ = 0;
    private int slot = 0;
    private final Map<Effect, ResourceLocation> potionIcons = new HashMap<>();

    public final BooleanValue glow = new BooleanValue("Свечение", true);

    public final BooleanValue shadow = new BooleanValue("Тень", true);

    private final TpsTracker tpsTracker = new TpsTracker();




    /**
     * onEvent addresses these options by position: Armor is index 0 and Watermark is 11. Inserting
     * or reordering entries here changes which element each isOptionOn(n) check controls.
     */
    public final MultiBoxSetting modeSetting = new MultiBoxSetting("Элементы",
            new BooleanValue("Armor", false),
            new BooleanValue("ArrayList", false),
            new BooleanValue("Notifications", false),
            new BooleanValue("KeyBinds", false),
            new BooleanValue("KeyStrokes", false),
            new BooleanValue("TargetHud", false),
            new BooleanValue("TimerHud", false),
            new BooleanValue("HotBar", false),
            new BooleanValue("RWSchedules", false),
            new BooleanValue("FTSchedules", false),
            new BooleanValue("InventoryHud", false),
            new BooleanValue("Watermark", false),
            new BooleanValue("StaffList", false),
            new BooleanValue("PotionsList", false),
            new BooleanValue("Coords", false)
    );

    /**
     * The second option's visibility is a lambda evaluated whenever the settings UI asks for it.
     * It therefore follows the current state of option 1 (ArrayList) rather than the state at
     * construction.
     */
    public MultiBoxSetting limits = new MultiBoxSetting("Ограничения",
            new BooleanValue("Скрывать визуалы", true),
            new BooleanValue("Только бинды", false)
                    .visibleWhen(() -> modeSetting.isOptionOn(1))
    );

    public app.clickgui.module.moduleinfo.app.SliderSetting speed = new app.clickgui.module.moduleinfo.app.SliderSetting("Скорость переливания",5,1,10,1);
    public BooleanValue cursor = new BooleanValue("Курсор",true);
    /**
     * Blend between the dark (0) and the light (1) theme colours.
     */
    public final Animation themeAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Like the second limits option, this slider is only visible while option 1 is on.
     */
    public app.clickgui.module.moduleinfo.app.SliderSetting fontSize = new app.clickgui.module.moduleinfo.app.SliderSetting("Размер шрифта", 14f, 12f, 18f, 1f).visibleWhen(() -> modeSetting.isOptionOn(1));

    /**
     * Fades the cursor image in while the chat screen (where panels are dragged) is open.
     */
    public final Animation cursorAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    /**
     * Lifts the armor row by up to 14 while the chat screen is open (with the HotBar element on).
     */
    public final Animation hotbarAnimation = new Animation(Easing.EASE_OUT_CUBIC, 250);

    // The panels each element is drawn in and dragged by, registered under these names.
    final DraggablePanel watermarkPanel = PanelStorage.panels.get("Watermark"), inventoryPanel = PanelStorage.panels.get("InventoryHUD-new"),
            timerDrag = PanelStorage.panels.get("TimerHUD-new"), targetPanel = PanelStorage.panels.get("TargetHUD-new"),
            keystrokesDrag = PanelStorage.panels.get("KeyStrokesHUD-new"), keyBindsPanel = PanelStorage.panels.get("KeyBinds-new"),
            ftSchedulesPanel = PanelStorage.panels.get("FTSchedules");

    /**
     * The RW event schedules, and the FT event timers.
     */
    public final app.items.app2.core.app2.ScheduleManager rwSchedules = new app.items.app2.core.app2.ScheduleManager();
    /**
     * Replaced from rwSchedules on every sortSchedules call. It stays null until option 8 is drawn
     * for the first time.
     */
    List<app.items.app2.core.app2.Schedule> scheduleList;
    /**
     * Source of the rows in renderFtSchedules. getSchedules returns the registry's own list, so
     * entries a caller adds to it appear on the next frame.
     */
    public final ScheduleRegistry registry = new ScheduleRegistry();

    public ArmorHud() {
        addSettings(glow, shadow, modeSetting, limits, speed, cursor, fontSize);
    }

    /**
     * On the 2D overlay pass, draws each element of the list that stands in this class, in the
     * list's order; 2 draws the notifications and 8 the schedules module's RW schedules.
     */
    @Override
    public void onEvent(CancellableEvent event) {
        // Only the 2D pass draws anything. The two animations are retargeted before any element
        // runs, so every element reads the same cursor fade and hotbar lift for this frame.
        if (event instanceof RenderEvent e && e.isRender2D()) {
            boolean chat = mc.currentScreen instanceof ChatScreen;
            cursorAnimation.animate(chat ? 1 : 0);
            // The target of 14 is the amount drawItems lifts the armor row when option 7 (HotBar)
            // is on.
            hotbarAnimation.animate(chat ? 14 : 0);
            if (modeSetting.isOptionOn(0)) drawItems(e);
            if (modeSetting.isOptionOn(2)) ClientCore.notifications.render(e.stack);
            if (modeSetting.isOptionOn(3)) renderKeyBinds(e.stack);
            if (modeSetting.isOptionOn(4)) renderKeyStrokes(e.stack);
            if (modeSetting.isOptionOn(5)) renderTargetHud(e.stack);
            if (modeSetting.isOptionOn(6)) renderTimer(e.stack);
            // The sort runs before the schedules module renders, so that module always sees the
            // list already ordered by name width.
            if (modeSetting.isOptionOn(8)) { sortSchedules(e); ClientCore.moduleManager.schedules.onRender(e); }
            if (modeSetting.isOptionOn(9)) renderFtSchedules(e);
            if (modeSetting.isOptionOn(10)) renderInventory(e.stack);
            if (modeSetting.isOptionOn(11)) renderWatermark(e.stack);
        }
    }


	public void renderWatermark(MatrixStack matrixStack) {
		float x = watermarkPanel.getX();
		float y = watermarkPanel.getY();

		// The width is the sum of the three text pieces plus 6, which is 3 px of padding on each
		// side of the text. For example, pieces measuring 60, 30 and 70 give a width of 166.
		float baseWidth = Fonts.fonts[13].getStringWidth("KwishClient | ") + Fonts.fonts[13].getStringWidth(mc.player.getName().getString()) + 6 + Fonts.fonts[13].getStringWidth(" | " + Minecraft.debugFPS + " fps | " + HudUtil.getPing() + " ping");
		float height = 12.0F;

		// The four gradient corners are sampled at 0, 90, 180 and 360 here, the same as in every
		// other element.
		int rectColor1 = Color2.getColor(0.0F);
		int rectColor2 = Color2.getColor(90.0F);

		// Two shadow layers are drawn first, the first with argument 10 and the second with 4, so
		// the background fill and text drawn afterwards sit on top of them.
		RenderUtil.RectRenderer.drawShadow(x, y, baseWidth, height, 10, rectColor1, rectColor2,
				Color2.getColor(180.0F), Color2.getColor(360.0F));

		RenderUtil.RectRenderer.drawShadow(x, y, baseWidth, height, 4.0F, rectColor1, rectColor2,
				Color2.getColor(180.0F), Color2.getColor(360.0F));

		// themeAnimation is shared by every element. Each element retargets it to lightTheme
		// before reading, so the value is correct no matter which element draws first.
		themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);

		// The background goes from black toward white as the theme value rises, while the text
		// goes the opposite way, so text and background always contrast.
		int bgColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());
		RenderUtil.RectRenderer.drawRect(x, y, baseWidth, height, 3.0F, bgColor);

		themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
		int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getValue());

		// All pieces share one baseline: the panel top plus half the font height plus 1. Each
		// piece starts at x + 3 plus the width of the text before it, so the pieces join without
		// gaps.
		Fonts.fonts[13].drawString(matrixStack, TextUtil.gradient("KwishClient", Color2.getColor(0.0F), Color2.getColor(90.0F)), x + 3, y + Fonts.fonts[13].getHeight() / 2.0F + 1.0F, Color2.getColor(0.0F));
		Fonts.fonts[13].drawStringShadow(matrixStack, " | ", x + 3 + Fonts.fonts[13].getStringWidth("KwishClient"), y + Fonts.fonts[13].getHeight() / 2.0F + 1.0F, textColor);
		Fonts.fonts[13].drawStringShadow(matrixStack, mc.player.getName().getString(), x + 3 + Fonts.fonts[13].getStringWidth("KwishClient | "), y + Fonts.fonts[13].getHeight() / 2.0F + 1.0F, textColor);

		Fonts.fonts[13].drawStringShadow(matrixStack, " | " + Minecraft.debugFPS + " fps | " + HudUtil.getPing() + " ping", x + 3 + Fonts.fonts[13].getStringWidth("KwishClient | " + mc.player.getName().getString()), y + Fonts.fonts[13].getHeight() / 2.0F + 1.0F, textColor);

		double alpha = cursorAnimation.getValue();
		// Past the middle of the screen the cursor image is drawn on the right edge instead
		boolean flip = (x > window.getScaledWidth() / 2.0F);

		if (!flip) {
			if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
				RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), x + 0.0F, y + 3.0F, 25.0F, 25.0F, Color2.withAlpha(Color.WHITE.getRGB(), alpha));
			}
		} else if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
			RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), x + baseWidth - 25.0F, y + 3.0F, 25.0F, 25.0F, Color2.withAlpha(Color.WHITE.getRGB(), alpha));
		}

		// The size is written back after drawing, so the drag area follows this frame's width,
		// which changes with the name, fps and ping.
		watermarkPanel.setWidth(baseWidth);
		watermarkPanel.setHeight(height);
	}

	/**
	 * Blends each 8-bit channel linearly and truncates the result, so fraction 0 returns color1
	 * and fraction 1 returns color2. For example, black 0xFF000000 to white 0xFFFFFFFF at 0.5
	 * gives (int)(255 * 0.5) = 127 per RGB channel, which is 0xFF7F7F7F. The fraction is not
	 * clamped, so values outside 0..1 produce channels outside 0..255 before packing.
	 */
	public int interpolateColor(int color1, int color2, double fraction) {
		// The mask after each shift keeps only 8 bits, which also removes the sign bits that >>
		// copies in from an opaque (negative) colour.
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

		// Repacks the channels as ARGB. With alpha 255 the top bit is set and the int is negative,
		// which is how Java represents an opaque colour.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

private int counter = 0;
/**
 * Fetches the RW schedules into scheduleList and sorts them once, widest name first. The sort
 * works on whatever list getSchedules returns.
 */
public void sortSchedules(RenderEvent e) {
	this.scheduleList = this.rwSchedules.getSchedules();
	
	// sort once, widest name first
	if (!this.sorted) {
		// The sort key is the negated width truncated to an int, which puts the widest names
		// first. Widths of 40.9 and 40.2 both become -40, and since List.sort is stable, those two
		// keep their current order.
		this.scheduleList.sort(Comparator.comparingInt(schedule -> (int) -Fonts.ICONS[14]
				.getStringWidth(schedule.getName())));
		
		// From here on the flag stays true, so schedules that appear later are not re-sorted.
		this.sorted = true;
	}
}

/**
 * Draws slots 9 to 35 of the player inventory as a 9-by-3 grid of 18 px cells inside a fixed 170
 * by 72 panel.
 */
public void renderInventory(MatrixStack stack) {
	int x = (int) inventoryPanel.getX();
	int y = (int) inventoryPanel.getY();
	// The size is fixed: 9 columns of 18 px give 162, plus a 5 px left margin. The 3 rows of 18 px
	// give 54, starting 15 px below the top under the title.
	inventoryPanel.setWidth(170);
	inventoryPanel.setHeight(72);
	themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
	// Fades from black toward white as the animation value rises with lightTheme.
	int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());
	// The layers are drawn in order: a gradient shadow, a gradient frame with radius 3, and the
	// theme fill with radius 4, with each later layer painted over the earlier ones.
	RectRenderer.drawShadow(x, y, 170.0F, 72.0F, 8,Color2.getColor(0.0F),Color2.getColor(90.0F),Color2.getColor(180.0F),Color2.getColor(360.0F));
	RectRenderer.drawRoundedRect(x, y, 170.0F, 72.0F, 3.0F,Color2.getColor(0.0F),Color2.getColor(90.0F),Color2.getColor(180.0F),Color2.getColor(360.0F));
	RectRenderer.drawRoundedRect(x, y, 170.0F, 72.0F, 4.0F, backgroundColor);
	Fonts.ICONS[14].drawString(stack, TextUtil.gradient(" InventoryHud", Color2.getColor(0.0F), Color2.getColor(90.0F)), x + 56, y + 4, Color2.getColor(0.0F));
	// main inventory slots 9..35 laid out as a 9x3 grid
	for (int itemOffset = 9; itemOffset < 36; ++itemOffset) {
		// The cell position comes from the zero-based index. For example, slot 20 has index 11,
		// which is column 2 and row 1, so the cell is at (x + 41, y + 33).
		int index = itemOffset - 9;
		int itemX = x + 5 + index % 9 * 18;
		int itemY = y + 15 + index / 9 * 18;
		// The slot background blends from near-black to light grey with the same theme value as
		// the panel fill.
		int slotColor = interpolateColor(new Color(12, 12, 12).getRGB(),
				new Color(232, 232, 232, 255).getRGB(), themeAnimation.getValue());
		RectRenderer.drawRect(itemX - 1, itemY, 18, 18, 4, slotColor);
		double visibility = this.cursorAnimation.getValue();
		// cursor goes on the side facing the screen centre
		boolean isFlip= x > window.getScaledWidth() / 2.0F ;
		if(!isFlip) {
		 if(cursor.isOn()&&mc.currentScreen instanceof ChatScreen) {
		 RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), x, y + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
		 }
		}else {
			 if(cursor.isOn()&&mc.currentScreen instanceof ChatScreen){
			 RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), x + 170 - 25, y + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
		}
		}
		// Slots 0 to 8 (the hotbar) are not read, because the loop starts at 9.
		ItemStack itemStack = mc.player.inventory.getStackInSlot(itemOffset);
		if (!itemStack.isEmpty()) {
			// Adding 1 to itemY places the item one pixel below the top of its 18 px cell. Empty
			// slots draw only the cell background.
			drawStack(itemStack, itemX, itemY + 1.0, null, false);
		}
	}
}

/**
 * Set the first time sortSchedules runs and never cleared, so the sort happens once.
 */
boolean sorted = false;

    /**
     * The bar width drawn in the previous frame. It persists between frames so the bar eases
     * toward targetWidth instead of jumping.
     */
    public float animatedWidth;
    public void renderTimer(MatrixStack matrixStack) {
        // Float division, so a zero limit gives infinity or NaN rather than throwing. With charge
        // 30 and limit 60, maxValue is 0.5.
        float maxValue = ClientCore.moduleManager.timer.charge / ClientCore.moduleManager.timer.limit.getValue().floatValue();
        // Progress is capped at maxValue, so the remaining fraction computed below is never
        // negative.
        float animatedValue = Math.min(ClientCore.moduleManager.timer.getProgress(), maxValue);
        float width = 55, height = 23;
        timerDrag.setHeight(height);
        timerDrag.setWidth(width);

        float x = timerDrag.getX();
        float y = timerDrag.getY();

        // The bar is inset 4 px from each side of the 55 px panel, which leaves 47 px.
        float barWidth = width - 8;

        // The width is the remaining fraction of maxValue times 47. With charge 30 and limit 60,
        // maxValue is 0.5. At a progress of 0.2 the width is (0.3 / 0.5) × 47 = 28.2, and at a
        // progress of 0.5 or more it is 0.
        float targetWidth = (maxValue - animatedValue) / maxValue * barWidth;
        int firstColor = ColorUtil.getColor(0);
        int secondColor = ColorUtil.getColor(90);

        // This is read before the lerp below, so the label shows the previous frame's bar. For
        // example, 28.2 of 47 reads as 60%.
        int animatedPercentage = (int) Math.round(MathHelper.clamp((animatedWidth / barWidth) * 100.0, 0.0, 100.0));

        // Moves animatedWidth toward targetWidth through DrawUtil.lerp with factor 10, and the
        // result carries into the next frame.
        animatedWidth = DrawUtil.lerp(animatedWidth, targetWidth, 10f);

        RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 10, firstColor, secondColor, ColorUtil.getColor(180), ColorUtil.getColor(360));

        themeAnimation.animate(Client.getInstance().lightTheme ? 1 : 0);

        int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getOutput());
        int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getOutput());
        int trackColor = interpolateColor(new Color(20, 20, 20, 255).getRGB(), new Color(220, 220, 220, 255).getRGB(), themeAnimation.getOutput());

        // The shadow uses the theme background colour at alpha 64, not the gradient colours.
        RenderUtil.RectRenderer.drawShadow(x, y, width, height, 10, RenderUtil.withAlpha(backgroundColor, 64));

        RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 4, firstColor, secondColor, ColorUtil.getColor(180), ColorUtil.getColor(360));

        RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 4, backgroundColor);
        // The track is 7.5 px tall at y + 14, and the gradient bar is 6 px tall at y + 14.5, so
        // the bar sits inside the track.
        RenderUtil.RectRenderer.drawRoundedRect(x + 4, y + 14, barWidth, 7.5F, 2, trackColor);

        //bar
        RenderUtil.RectRenderer.drawRoundedRect(x + 4, y + 14.5F, animatedWidth, 6, 2, ColorUtil.getColor(0), ColorUtil.getColor(90), ColorUtil.getColor(180), ColorUtil.getColor(360));

        Fonts.fonts[19].drawString(matrixStack, TextUtil.gradient("Timer", firstColor, secondColor), x + 14, y + 4.5F, firstColor);
        Fonts.fonts[12].drawCenteredString(matrixStack, animatedPercentage + "%", x + (width / 2), y + 14.5F + 3 - 1, textColor);

        boolean isFlip = x > window.getScaledWidth() / 2F;

        double visibility = cursorAnimation.getOutput();

        if (!isFlip) {
            if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), x + 0, y + 3, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), visibility));
            }
        } else {
            if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                // At x + 30 the 25 px cursor ends at x + 55, the right edge of the panel.
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), x + 30, y + 3, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), visibility));
            }
        }
    }

    /**
     * Draws the current target's name, health bar, distance, armor and held items, all scaled or
     * moved by the targets module's fade value. Nothing is drawn when there is no target.
     */
    public void renderTargetHud(MatrixStack stack) {

        int first = Color2.getColor(0f);
        int second =  Color2.getColor(90f);

        // The previous target is passed in, and the returned value replaces it for this frame and
        // the next.
        target = ClientCore.moduleManager.targets.chooseTarget(target);
        ClientCore.moduleManager.targets.fade.setDuration(300);
        double visibilityDarkness = ClientCore.moduleManager.targets.fade.getValue();
        // When the fade is exactly 0, the target is cleared and nothing is drawn. The panel then
        // keeps the size it was last given.
        if (visibilityDarkness == 0) {
            target = null;
        }

        if (target != null) {
            String name = target.getName().getString();
            // Names longer than 10 characters are cut to their first 10 for the title.
            String subName = name.substring(0, Math.min(name.length(), 10));

            float xPosition = targetPanel.getX();
            float yPosition = targetPanel.getY();

            float width = 140;
            float height = 40;

            // Looks up the target's score in the objective at display slot 2, the below-name slot.
            // It is only used on the branch below.
            Score score = mc.world.getScoreboard().getOrCreateScore(target.getScoreboardName(),  mc.world.getScoreboard().getObjectiveInDisplaySlot(2));

            float healthValue = target.getHealth();
            float maxHealthValue = target.getMaxHealth();

            // A missing tab header becomes " ", so both contains checks simply fail.
            String tabHeader = mc.ingameGUI.getTabList().header == null ? " " : mc.ingameGUI.getTabList().header.getString().toLowerCase();
            boolean funTime = ClientUtil.startsWith("funtime") && mc.getCurrentServerData() != null
                    && mc.getCurrentServerData().ip.contains("funtime");
            boolean anarchyMode = tabHeader.contains("анархия") || tabHeader.contains("гриферский");
            // On these FunTime modes a player's health is taken from the scoreboard
            if ((funTime && anarchyMode) && target instanceof PlayerEntity){
                // On the matched server mode the score is the health and the maximum is taken as
                // 20. Otherwise the entity's own values are used.
                healthValue = score.getScorePoints();
                maxHealthValue = 20;
            }

            // Health is stored as a fraction from 0 to 1 and eased with factor 5. For example, 15
            // of 20 HP targets 0.75.
            health = RenderUtil.lerp(health, MathHelper.clamp(healthValue / maxHealthValue, 0, 1), 5);
            animatedAbsorption = RenderUtil.lerp(animatedAbsorption, MathHelper.clamp(target.getAbsorptionAmount() / maxHealthValue, 0, 1), 5);

            // A value of 1000 or 0 shows the unknown text. On the matched server, the whole-number
            // health and absorption are added. Otherwise the smoothed fraction is scaled by 20,
            // absorption is added, the result is rounded to the nearest half and then truncated.
            // For example, 0.725 × 20 + 4 = 18.5, which displays as 18.
            String healthText = healthValue == 1000 || healthValue == 0 ? TextFormatting.RED + "Неизвестно" : ClientUtil.startsWith("funtime") ? "HP: " + ((int) healthValue + (int) target.getAbsorptionAmount()) : "HP: " + (int) (Math.round((health * 20 + target.getAbsorptionAmount()) / 0.5) * 0.5);
            // The absorption fraction against the entity's own max health, not the scoreboard max
            // of 20. It drives the gold overlay bar.
            absorptionBar = RenderUtil.lerp(absorptionBar, MathHelper.clamp(target.getAbsorptionAmount() / target.getMaxHealth(), 0, 1), 5);
            // Both fractions are clamped again after easing, so the bars below never get wider
            // than 70 px.
            absorptionBar = MathHelper.clamp(absorptionBar, 0, 1);
            health = MathHelper.clamp(health, 0, 1);

            // Everything up to the matching popMatrix is affected by the translate call below, so
            // the two calls must stay paired.
            GlStateManager.pushMatrix();

            RenderUtil.translate((xPosition + (width / 2)),(yPosition + 15 + (height / 2)), visibilityDarkness);

            // The visible box is 113 px wide (140 - 27) and 40 px tall, with the same shadow,
            // frame and fill layering as the other elements.
            RectRenderer.drawShadow(xPosition, yPosition, (width - 27), 40, 10, first, second, Color2.getColor(180f), Color2.getColor(360f));
            RectRenderer.drawRect(xPosition, yPosition, (width - 27), 40, 3f, first, second, Color2.getColor(180f), Color2.getColor(360f));
            themeAnimation.animate((Client.getInstance().lightTheme ? 1.0 : 0.0));
            int lineColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getValue());
            int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());
            RectRenderer.drawRoundedRect(xPosition, yPosition, (width - 27), 40, 4, backgroundColor);

            if (ClientUtil.startsWith("funtime")){
                // The bar starts at x + 39 (15 + 140 - 116) and y + 31, and is 70 px wide at full
                // health. For example, a health fraction of 0.5 gives 35 px.
                RectRenderer.drawShadow(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 10, first, second, Color2.getColor(180f), Color2.getColor(360f));
                RectRenderer.drawRect(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 2f, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
            }else {
                RectRenderer.drawShadow(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 10, first, second, Color2.getColor(180f), Color2.getColor(360f));
                RectRenderer.drawRect(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 2f, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
                // The gold absorption bar starts at the same left edge and is drawn after the
                // health bar, so it covers the health bar where the two overlap. It is drawn only
                // on this branch.
                RectRenderer.drawShadow(xPosition + 15 + (width - 116), yPosition + 31, 70f * absorptionBar, 4.5f, 10, new Color(255, 215, 0).getRGB(), new Color(255, 215, 0).getRGB(), new Color(255, 153, 0).getRGB(), new Color(255, 153, 0).getRGB());
                RectRenderer.drawRect(xPosition + 15 + (width - 116), yPosition + 31, 70f * absorptionBar, 4.5f, 2f, new Color(255, 215, 0).getRGB(), new Color(255, 215, 0).getRGB(), new Color(255, 153, 0).getRGB(), new Color(255, 153, 0).getRGB());
            }

            Vector4f smoothnessRound = new Vector4f(3.5f, 3.5f, 3.5f, 3.5f);
            // Sets the shader uniforms and draws a 33 px square at (x + 3, y + 4). The size
            // uniform is twice that, 66, and each corner value is 3.5 × 4.5 = 15.75.
            ShaderUtil.begin();
            ShaderUtil.setUniform("size", 66f, 66f);
            ShaderUtil.setUniform("round", smoothnessRound.x * 4.5f, smoothnessRound.y * 4.5f, smoothnessRound.z * 4.5f, smoothnessRound.w * 4.5f);
            ShaderUtil.setUniform("smoothness", 0f, 2f);
            ShaderUtil.setUniform("alpha", 1f);
            RectRenderer.drawQuad(xPosition + 3, yPosition + 4, 33, 33, 0xFFFFFFFF);
            ShaderUtil.end();
            Stencil.begin();
            // This fill is drawn before setMode(1) and the entity after it, so the two calls
            // must keep this order.
            RectRenderer.drawRoundedRect(xPosition + 3, yPosition + 4, 33, 33, 2.3f, Client.getInstance().lightTheme ? Color.WHITE.getRGB() : Color.BLACK.getRGB());
            Stencil.setMode(1);
            ClientCore.moduleManager.targets.renderEntity(target, xPosition + 3, yPosition + 4, 33, 33);
            Stencil.end();
            // Two 10 px item slots at x + 87 and x + 99, 2 px apart. Each is a gradient frame with
            // the theme fill drawn over it, and renderArmor then draws starting at the first slot.
            RectRenderer.drawRect(xPosition + 87, yPosition + 16.5f, 10.0f, 10.0f, 2.5f, first, second, Color2.getColor(180f), Color2.getColor(360f));
            RectRenderer.drawRoundedRect(xPosition + 87, yPosition + 16.5f, 10.0f, 10.0f, 2.5f, backgroundColor);
            RectRenderer.drawRect(xPosition + 99, yPosition + 16.5f,10.0f, 10.0f, 2.5f, first, second, Color2.getColor(180f), Color2.getColor(360f));
            RectRenderer.drawRoundedRect(xPosition + 99, yPosition + 16.5f, 10.0f, 10.0f, 2.5f, backgroundColor);
            ClientCore.moduleManager.targets.renderArmor(xPosition + 87, yPosition + 16.5f);
            ClientCore.moduleManager.targets.renderHeldItems(xPosition + 67, yPosition - 12);

            // The text column at x + 38 starts just past the 33 px portrait, which spans x + 3 to
            // x + 36.
            Fonts.fonts[12].drawString(stack, healthText, xPosition + 38.0F, yPosition + 17.0F, lineColor);
            // The distance is formatted to one decimal place, for example 3.46 shows as "3.5".
            Fonts.fonts[12].drawString(stack, "Distance: " + String.format("%.1f", Minecraft.getInstance().player.getDistance(target)), xPosition + 38.0F, yPosition + 24.0F, lineColor);
            Fonts.fonts[18].drawString(stack, TextUtil.gradient(subName,first ,second ), xPosition + 38.0F, yPosition + 6.0F, first);

            boolean needFlip = xPosition > window.getScaledWidth() / 2f;

            double visibility = cursorAnimation.getValue();
            if (!needFlip) {
                if (cursor.isOn() && mc.currentScreen instanceof ChatScreen){

                    RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), xPosition + 0f, yPosition + 3f, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
                }
            } else {
                if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {

                    RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), xPosition + 90f, yPosition + 3f, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
                }
            }

            GlStateManager.popMatrix();

            // The panel is given a width of 115 and a height of 40 to match the drawn box.
            targetPanel.setWidth(width - 25);
            targetPanel.setHeight(height);
        }
    }

    public void renderKeyStrokes(MatrixStack matrix) {

        // Shifting left by 5 makes the key column (x + 30) sit 25 px right of the drag origin.
        float x = keystrokesDrag.getX() - 5.0F;
        float y = keystrokesDrag.getY();

        // Each key is 20 px square with 3 px gaps, so the bottom row's columns start at base - 23,
        // base and base + 23, with base being x + 30.
        float width = 20.0F;
        float height = 20.0F;

        float panelWidth = 70.0f;
        float panelHeight = 70.0f;

        String w = "W";
        String a = "A";
        String s = "S";
        String d = "D";
        String space = "  SPACE";

        // The panel size is fixed at 70 by 70, whatever is drawn.
        keystrokesDrag.setWidth(panelWidth);
        keystrokesDrag.setHeight(panelHeight);

        // Each key is drawn the same way: a gradient shadow, a gradient frame with radius 3, then
        // the theme fill with radius 4 on top.
        RenderUtil.RectRenderer.drawShadow(x + 30, y, width, height, 8, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));
        RenderUtil.RectRenderer.drawRoundedRect(x + 30, y, width, height, 3.0f, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));
        themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
        int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getValue());
        int fillColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());
        RenderUtil.RectRenderer.drawRoundedRect(x + 30, y, width, height, 4, fillColor);
        Fonts.fonts[14].drawString(matrix, w, x + 20 + 16, y + 8, textColor);

        RenderUtil.RectRenderer.drawShadow(
                x + 30, y + 23,
                width, height,
                8, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect(
                x + 30, y + 23,
                width, height,
                3.0f, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect(x + 30, y + 23, width, height, 4, fillColor);
        // The S label sits 8 px into its key and 8 px below the key's top at y + 23. A, D and
        // SPACE use similar fixed offsets.
        Fonts.fonts[14].drawString(matrix, s, (x + 30) + 8, y + 31, textColor);



        RenderUtil.RectRenderer.drawShadow(
                (x + 30) - 23, y + 23,
                width, height,
                8, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect(
                (x + 30) - 23, y + 23,
                width,
                height, 3.0f, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect((x + 30) - 23, y + 23, width, height, 4, fillColor);
        Fonts.fonts[14].drawString(matrix, a, (x + 30) - 16, (y + 31), textColor);

        RenderUtil.RectRenderer.drawShadow(
                (x + 30) + 23, y + 23,
                width, height,
                8, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect(
                (x + 30) - -23, y + 23,
                width, height, 3.0f, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect((x + 30) + 23, y + 23, width, height, 4, fillColor);
        Fonts.fonts[14].drawString(matrix, d, (x + 30) + 30, (y + 31), textColor);

        // The space bar starts 1 px right of A's left edge and is 65 px wide, so it ends at base +
        // 43, flush with D's right edge. Here base is x + 30, and A sits at base - 23 while D
        // spans base + 23 to base + 43.
        RenderUtil.RectRenderer.drawShadow(
                (x + 30) + -22, y + 47,
                width + 45, height + -2,
                8, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect(
                (x + 30) + -22, y + 47,
                width + 45, height + -2,
                3.0f, Color2.getColor(0.0f), Color2.getColor(90.0f), Color2.getColor(180.0f), Color2.getColor(360.0f));

        RenderUtil.RectRenderer.drawRoundedRect((x + 30) + -22, y + 47, width + 45, height + -2, 4, fillColor);
        Fonts.fonts[14].drawString(matrix, space, (x + 30) + -5, (y + 53) + 0.5f, textColor);

        // Pressed keys are redrawn with a gradient label
        if (mc.gameSettings.keyBindForward.isKeyDown()) {
            // The pressed label is drawn at the same position as the plain label so it covers it.
            // The W label above sits at x + 36, which is the same as base + 6.
            Fonts.fonts[14].drawText(matrix, TextUtil.gradient(w,
                            Color2.getColor(0.0f),
                            Color2.getColor(90.0f)),
                    x + 30 + 6,
                    y + 8,
                    Color2.getColor(0.0f));
        }

        // Each pressed label is drawn at the same position as its plain label, so the gradient
        // text covers the plain text.
        if (mc.gameSettings.keyBindBack.isKeyDown()) {
            Fonts.fonts[14].drawText(matrix,
                    TextUtil.gradient(s, Color2.getColor(0.0f), Color2.getColor(90.0f)), x + 30 + 8, y + 31, Color2.getColor(0.0f));
        }

        if (mc.gameSettings.keyBindLeft.isKeyDown()) {
            Fonts.fonts[14].drawText(matrix,
                    TextUtil.gradient(a, Color2.getColor(0.0f), Color2.getColor(90.0f)), x + 30 + -16, y + 31, Color2.getColor(0.0f));
        }

        if (mc.gameSettings.keyBindRight.isKeyDown()) {
            Fonts.fonts[14].drawText(matrix,
                    TextUtil.gradient(d, Color2.getColor(0.0f), Color2.getColor(90.0f)), x + 30 + 30, y + 31, Color2.getColor(0.0f));
        }

        if (mc.gameSettings.keyBindJump.isKeyDown()) {
            Fonts.fonts[14].drawText(matrix,
                    TextUtil.gradient(space, Color2.getColor(0.0f), Color2.getColor(90.0f)), x + 30 + -5, y + 53.5f, Color2.getColor(0.0f));
        }

        double alpha = cursorAnimation.getValue();

        // On the right half of the screen the mirrored cursor image is used
        boolean right = x > window.getScaledWidth() / 2F;

        if (!right) {
            if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), x + 30 + 0, y + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(),alpha));
            }
        } else {
            if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                // With the mirrored image, the cursor starts at x + 25.
                RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), x + 30 + - 5, y + 3, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(),alpha));
            }
        }
    }

    private int lastCount = 0;
    /**
     * The list height shown last frame, eased toward entryCount × 10.
     */
    private float animatedHeight = 0f;
    /**
     * The number of rows drawn in the previous frame. The panel height is sized from it before
     * this frame counts rows again, so a change shows one frame later.
     */
    private int entryCount = 0;

    public void renderKeyBinds(MatrixStack stack) {

        float posX = keyBindsPanel.getX();
        float posY = keyBindsPanel.getY();
        int roundDegree = 4;
        int headerHeight = 14;
        int offset = 10;

        // widest name among enabled modules that have a key bound
        int maxNameWidth = 0;
        // Measures the widest name among enabled modules with a nonzero bind. The same filter is
        // applied again when the rows are drawn.
        for (Module2 f : ClientCore.moduleManager.getModules()) {
            if (f.bind != 0 && f.enabled) {
                int bindTextWidth = (int) Fonts.fonts[12].getStringWidth(f.name);
                maxNameWidth = Math.max(maxNameWidth, bindTextWidth);
            }
        }

        int padding = 5;
        String exampleBindText = "[EXAMPLE]";
        int bindTextWidth = (int) Fonts.fonts[12].getStringWidth(exampleBindText);
        int minWidth = 65;
        // The width is the widest name plus the width of the sample bind text plus four paddings,
        // with a minimum of 65. For example, 30 + 35 + 20 = 85.
        int width = maxNameWidth + bindTextWidth + (padding * 4);
        width = Math.max(width, minWidth);

        int firstColor = Color2.getColor(0f);
        int secondColor = Color2.getColor(90f);
        // The height uses last frame's count, so on the first frame the list area is 0 and grows
        // from there.
        float height = entryCount * offset;
        animatedHeight = Module2.animate(animatedHeight, height, 10);

        themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
        int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getValue());
        int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());

        // The outer gradient frame covers the header and list together. The header fill uses
        // corner vector (4, 0, 4, 0) and the list fill uses (0, 4, 0, 4), so the two fills form
        // one box.
        RectRenderer.draw(posX - 0, posY - 0, width + 0, headerHeight + animatedHeight + padding / 2f, 10, firstColor, secondColor, Color2.getColor(180f), Color2.getColor(360f));
        RectRenderer.draw(posX, posY, width, (animatedHeight + headerHeight) + 2.5f, roundDegree - 1, firstColor, secondColor, Color2.getColor(180f), Color2.getColor(360f));
        RectRenderer.draw(keyBindsPanel.getX(), posY, width, headerHeight, new Vector4f(roundDegree, 0, roundDegree, 0), backgroundColor);
        Fonts.fonts[14].drawCenteredString(stack, TextUtil.gradient("KeyBinds", firstColor, secondColor), keyBindsPanel.getX() + width / 2f, posY + 5.5f, firstColor);

        RectRenderer.draw(posX, posY + headerHeight, width, animatedHeight + padding / 2f, new Vector4f(0, roundDegree, 0, roundDegree), backgroundColor);

        // clip the list to the animated panel height
        GlStateStack.push();
        // The clip follows the animated height, so rows below the current height stay hidden while
        // the list grows or shrinks.
        GlStateStack.scissor(posX, posY, width, headerHeight + animatedHeight + padding / 2f);
        int index = 0;
        for (Module2 f : ClientCore.moduleManager.getModules()) {
            if (f.bind != 0 && f.enabled) {
                String keyName = KeyUtil.format(f.bind);
                // Modules whose key formats to null are skipped and not counted, so entryCount can
                // be less than the number of modules measured for the width.
                if (keyName != null) {

                    String bindText = "[" + keyName.toUpperCase() + "]";
                    float bindWidth = Fonts.fonts[12].getStringWidth(bindText);
                    // Subtracting bindWidth and padding below puts every bind label's centre at
                    // posX + maxNameWidth + bindTextWidth + 13, so all the labels share one
                    // column.
                    float width2 = (maxNameWidth + bindTextWidth) + bindWidth + 18;

                    // Row n is drawn at posY + 19 + 10n, which is below the 14 px header and 5 px
                    // of padding.
                    Fonts.fonts[13].drawString(stack, f.name, posX + padding, posY + headerHeight + padding + index * offset, textColor);
                    Fonts.fonts[13].drawCenteredString(stack, TextUtil.gradient(bindText, firstColor, secondColor), (posX + width2 - (bindWidth)) - padding, posY + headerHeight + padding + index * offset, firstColor);

                    index++;
                }
            }
        }
        // The scissor is turned off before the state is popped, so the clip does not leak into the
        // cursor or later elements.
        GlStateStack.unset();
        GlStateStack.pop();
        double visibility = cursorAnimation.getValue();
        // on the right half of the screen the cursor image is mirrored and drawn at the right edge
        boolean isFlip = posX > window.getScaledWidth() / 2f;
        if (!isFlip) {
            if (cursor.isOn()
                    && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.draw(new ResourceLocation("KwishClient/images/cursor.png"), posX + 0, posY - 0, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
            }
        } else {
            if (cursor.isOn()
                    && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.draw(new ResourceLocation("KwishClient/images/cursor2.png"), posX + width - 23, posY - 0, 25, 25, Color2.withAlpha(Color.WHITE.getRGB(), visibility));
            }

        }
        // The count is stored for the next frame's height. The panel height uses it at once: 14
        // for the header plus 10 per row.
        entryCount = index;
        keyBindsPanel.setWidth(width);
        keyBindsPanel.setHeight(entryCount * offset + headerHeight);
    }

    float width, height;

    /**
     * Splits the seconds into whole minutes and the remainder. For example, 125 gives 2 and 5.
     * Negative input makes both parts negative, so -65 gives -1 and -5.
     */
    private String formatTime(long seconds) {
        long mins = seconds / 60;
        long remainingSecs = seconds % 60;
        return String.format("%d м %d сек", mins, remainingSecs);
    }

    /**
     * Lists the registry timers below 10000 seconds, each with its id label and formatted time.
     * The panel is sized from the rows counted in the previous frame.
     */
    public void renderFtSchedules(RenderEvent e) {

        // A new stack is used instead of the event's stack, so this text is drawn with an identity
        // transform.
        MatrixStack matrixStack = new MatrixStack();

        float x = this.ftSchedulesPanel.getX();
        float y = this.ftSchedulesPanel.getY();
        final float fontHeight = 7f;
        final float baseGap = 5f;

        themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
        final int textColor = interpolateColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getValue());
        final int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getValue());
        // The background uses the width and height fields from the previous frame. On the first
        // frame both are 0.
        RectRenderer.drawRoundedRect(x, y, width, height - 3f, 10, ColorUtil.getColor(0), ColorUtil.getColor(90), ColorUtil.getColor(180), ColorUtil.getColor(360));
        RectRenderer.drawRoundedRect(x, y, width, height - 3f, 2.5f, ColorUtil.getColor(0), ColorUtil.getColor(90), ColorUtil.getColor(180), ColorUtil.getColor(360));
        RectRenderer.drawRoundedRect(x + -.2f, y, width + .5f, height - 3f, 2.5f, backgroundColor);
        GlStateStack.push();
        // clip everything below to the panel bounds
        GlStateStack.scissor(x, y, width, height);

        String titleText = "FTSchedules";
        Fonts.fonts[14].drawCenteredString(matrixStack, TextUtil.gradient(titleText, ColorUtil.getColor(0), ColorUtil.getColor(90)), x + width / 2 , y + baseGap + 1, ColorUtil.getColor(0));
        // y moves past the title by 7 + 10 = 17, and currentLines starts from the same 17.
        y += fontHeight + baseGap * 2;

        float maxLineWidth = Fonts.fonts[14].getStringWidth(titleText) + baseGap * 2;
        float currentLines = fontHeight + baseGap * 2;

        List<app.items.app2.core.EventTimer> schedules =  registry.getSchedules();

        float marginWithCenter = 40.f;

        y += 3;
        for (app.items.app2.core.EventTimer entry : schedules) {
            // Entries of 10000 seconds or more are neither drawn nor counted in the height.
            if(entry.getSeconds() < 10000) {
                String centerStr = String.format("/an%s", entry.getId());
                String timeStr = formatTime(entry.getSeconds());

                // The two columns are 20 px either side of the panel centre. The label is shifted
                // a further 10 px left and the time is centred 3 px right of its column.
                float currentX = x + width / 2 - marginWithCenter / 2;
                float currentX2 = x + width / 2 + marginWithCenter / 2;

                Fonts.fonts[14].drawText(matrixStack, centerStr, currentX + -10, y + 1, textColor);
                Fonts.fonts[14].drawCenteredString(matrixStack, TextUtil.gradient(timeStr, ColorUtil.getColor(0), ColorUtil.getColor(90)), currentX2 + 3, y + 1, ColorUtil.getColor(0));
                y += fontHeight + baseGap;
                currentLines += fontHeight + baseGap;
                // Any drawn row widens the panel to at least 90. With no rows, the width comes
                // from the title alone.
                maxLineWidth = Math.max(maxLineWidth, 90);
            }
        }
        GlStateStack.unset();

        GlStateStack.pop();

        double alphaCursor = cursorAnimation.getValue();
        boolean isFlip = x > window.getScaledWidth() / 2.0F;
        if (!isFlip) {
            if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                // y has already moved past the rows here, so the cursor's top is at the panel top
                // plus 3 plus 12 per row.
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), x + 0, y - 20, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), alphaCursor));
            }
        } else {
            if (cursor.isOn() && mc.currentScreen instanceof ChatScreen) {
                RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), x + 40, y - 20, 25, 25, ColorUtil.withAlpha(Color.WHITE.getRGB(), alphaCursor));
            }
        }

        // The width is never below 65. The height is 17 + 12 per row + 2.5, so two rows give 43.5.
        width = Math.max(maxLineWidth, 65);
        height = currentLines + 2.5f;

        this.ftSchedulesPanel.setWidth(width);
        this.ftSchedulesPanel.setHeight(height);
    }

    /**
     * Draws the worn armor pieces above the hotbar and, if the inventory holds any totem, a totem
     * icon with the count of slots that hold one.
     */
    public void drawItems(RenderEvent eventRender) {
        int totems = 0;

        // Counts slots holding a totem, not the total number of items, because each matching slot
        // adds 1.
        for (int i = 0; i < mc.player.inventory.getSizeInventory(); i++) {
            ItemStack s = mc.player.inventory.getStackInSlot(i);
            if (s.getItem() == Items.TOTEM_OF_UNDYING) totems++;
        }

        float centerX = eventRender.window.getScaledWidth() / 2.0F;
        float animationHeight = hotbarAnimation.getOutput().floatValue();
        // The row's base y is the scaled screen height plus 9 minus the font height. It is raised
        // by the hotbar animation (0 to 14) only while option 7 is on.
        float offset = mc.getMainWindow().getScaledHeight() + 9 - Fonts.fonts[15].getHeight() - (modeSetting.isOptionOn(7) ? animationHeight : 0);

        boolean totemInInv = totems > 0;
        // With a totem present the row starts 5 px further left. Each armor piece then moves a
        // further 15 px left, so the totem lands at off = 65 after four pieces.
        int off = totemInInv ? 5 : 0;
        if (mc.player.isCreative()) {
            // In creative mode the row is drawn 14 px lower.
            offset += 14F;
        }

        for (ItemStack s : mc.player.inventory.armorInventory) {
            drawStack(s,
                    centerX - off + 74 * (mc.gameSettings.bRw / 2.0F),
                    offset - 56 * (mc.gameSettings.bRw / 2.0F), null, false);
            off += 15;
        }

        // totem counter after the armor pieces
        if (totemInInv) {
            // The count string is passed as the overlay text, so it is drawn over the icon.
            drawStack(new ItemStack(Items.TOTEM_OF_UNDYING),
                    centerX - off + 73 * (mc.gameSettings.bRw / 2.0F),
                    offset - 56 * (mc.gameSettings.bRw / 2.0F), String.valueOf(totems), false);
        }
    }

    /**
     * Shifts the render origin to (x, y), draws the item at 0, 0 and shifts back by the same
     * amount, so later drawing is not moved. A non-null countText replaces the stack's own count
     * label.
     */
    public static void drawStack(ItemStack stack, double x, double y, String countText, boolean noOverlay) {
        RenderSystem.translated(x, y, 0);
        mc.getItemRenderer().renderItemAndEffectIntoGUI(stack, 0, 0);
        // When noOverlay is true, the overlay (count text) is skipped.
        if (!noOverlay)
            mc.getItemRenderer().renderItemOverlayIntoGUI(mc.fontRenderer, stack, 0, 0, countText);
        // The reverse translate must match the first one exactly, otherwise every later draw call
        // in the frame would be offset.
        RenderSystem.translated(-x, -y, 0);
    }

    /**
     * FunTime's event timers: each anarchy's id with the seconds left to its next event.
     */
    public static class ScheduleRegistry {
        /**
         * Starts empty and is only exposed through getSchedules. Whatever a caller puts in it is
         * what renderFtSchedules shows.
         */
        private final List<app.items.app2.core.EventTimer> schedules = new ArrayList<>();

        public List<app.items.app2.core.EventTimer> getSchedules() {
            return schedules;
        }
    }
}
