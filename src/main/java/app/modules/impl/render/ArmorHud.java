package app.modules.impl.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import net.minecraft.client.MainWindow;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;

import app.Client;
import app.event.CancellableEvent;
import app.event.app2.events.EventUpdate;
import app.RenderEvent;
import app.config.ClientCore;
import app.module.impl.hud.ArmorHud.Staff;
import app.module.impl.hud.ArmorHud.Status;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import app.timing.TpsTracker;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.clickgui.ui.panel.DraggablePanel;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {

    public ArmorHud() {
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
        scheduler.scheduleAtFixedRate(this::tick, 0, 10000, TimeUnit.MILLISECONDS);
        potionIcons.put(Effects.SPEED, new ResourceLocation("KwishClient/images/potions/speed.png"));
        potionIcons.put(Effects.SLOWNESS, new ResourceLocation("KwishClient/images/potions/slowness.png"));
        potionIcons.put(Effects.HASTE, new ResourceLocation("KwishClient/images/potions/haste.png"));
        potionIcons.put(Effects.MINING_FATIGUE, new ResourceLocation("KwishClient/images/potions/mining_fatigue.png"));
        potionIcons.put(Effects.STRENGTH, new ResourceLocation("KwishClient/images/potions/strength.png"));
        potionIcons.put(Effects.INSTANT_HEALTH, new ResourceLocation("KwishClient/images/potions/instant_health.png"));
        potionIcons.put(Effects.INSTANT_DAMAGE, new ResourceLocation("KwishClient/images/potions/instant_damage.png"));
        potionIcons.put(Effects.JUMP_BOOST, new ResourceLocation("KwishClient/images/potions/jump_boost.png"));
        potionIcons.put(Effects.NAUSEA, new ResourceLocation("KwishClient/images/potions/nausea.png"));
        potionIcons.put(Effects.REGENERATION, new ResourceLocation("KwishClient/images/potions/regeneration.png"));
        potionIcons.put(Effects.RESISTANCE, new ResourceLocation("KwishClient/images/potions/resistance.png"));
        potionIcons.put(Effects.FIRE_RESISTANCE, new ResourceLocation("KwishClient/images/potions/fire_resistance.png"));
        potionIcons.put(Effects.WATER_BREATHING, new ResourceLocation("KwishClient/images/potions/water_breathing.png"));
        potionIcons.put(Effects.INVISIBILITY, new ResourceLocation("KwishClient/images/potions/invisibility.png"));
        potionIcons.put(Effects.BLINDNESS, new ResourceLocation("KwishClient/images/potions/blindness.png"));
        potionIcons.put(Effects.NIGHT_VISION, new ResourceLocation("KwishClient/images/potions/night_vision.png"));
        potionIcons.put(Effects.HUNGER, new ResourceLocation("KwishClient/images/potions/hunger.png"));
        potionIcons.put(Effects.WEAKNESS, new ResourceLocation("KwishClient/images/potions/weakness.png"));
        potionIcons.put(Effects.POISON, new ResourceLocation("KwishClient/images/potions/poison.png"));
        potionIcons.put(Effects.WITHER, new ResourceLocation("KwishClient/images/potions/wither.png"));
        potionIcons.put(Effects.HEALTH_BOOST, new ResourceLocation("KwishClient/images/potions/health_boost.png"));
        potionIcons.put(Effects.ABSORPTION, new ResourceLocation("KwishClient/images/potions/absorption.png"));
        potionIcons.put(Effects.SATURATION, new ResourceLocation("KwishClient/images/potions/saturation.png"));
        potionIcons.put(Effects.GLOWING, new ResourceLocation("KwishClient/images/potions/glowing.png"));
        potionIcons.put(Effects.LEVITATION, new ResourceLocation("KwishClient/images/potions/levitation.png"));
        potionIcons.put(Effects.LUCK, new ResourceLocation("KwishClient/images/potions/luck.png"));
        potionIcons.put(Effects.UNLUCK, new ResourceLocation("KwishClient/images/potions/unluck.png"));
        potionIcons.put(Effects.SLOW_FALLING, new ResourceLocation("KwishClient/images/potions/slow_falling.png"));
    }

    private void tick() {
    }
    int[] rainbowColors = new int[360];
    List<Module2> entries = new ArrayList<>();
    float width;
    float height;
    private float listHeight = 0.0F;
    private int activeModules = 0;
    LivingEntity entity = null;
    float potionHeight = 0.0F;
    float potionWidth = 0.0F;
    public float hunger;
    private final List<Staff> staffList = app.module.impl.hud.ArmorHud.staffs;
    private final Pattern staffPrefixPattern = app.clickgui.module.hud.ArmorHud.staffNamePattern;
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    boolean reversed = false;
    private int activeStaff = 0;
    private float staffHeight = 0.0F;
    private float staffWidth = 0.0F;
    private float keybindHeight = 0.0F;
    private float keybindWidth = 0.0F;
    public final Map<Effect, ResourceLocation> potionIcons = new HashMap<>();
    private final TpsTracker tpsTracker = new TpsTracker();
    MainWindow window;
    float scale;

    @Override public void onEvent(CancellableEvent event){
        if (mc.player == null || mc.world == null) return;
        if(event instanceof EventUpdate){
            if (ClientCore.colorPresets.presets.isEmpty() || !entries.isEmpty())
                return;
            staffList.clear();
            for(ScorePlayerTeam team : mc.world.getScoreboard().getTeams().stream().sorted(Comparator.comparing(Team::getName)).toList()) {
                String name = (team.getMembershipCollection().toString().replaceAll("[\\[\\]]",""));
                // a team member missing from the tab list counts as vanished
                boolean vanish = true;
                for (NetworkPlayerInfo info : mc.getConnection().getPlayerInfoMap()) {
                    if (info.getGameProfile().getName().equals(name)) {
                        vanish = false;
                    }
                }
                if (namePattern.matcher(name).matches() && !name.equals(mc.player.getName().getString())) {
                    if (!vanish && (staffPrefixPattern.matcher(team.getPrefix().getString().toLowerCase(Locale.ROOT)).matches() || staffPrefixPattern.matcher(name.toLowerCase(Locale.ROOT)).matches())) {
                        staffList.add(new Staff(team.getPrefix(), name, false, Status.NONE));
                    }
                    if (vanish) {
                        if (!team.getPrefix().getString().isEmpty()) {
                            staffList.add(new Staff(team.getPrefix(), name, true, Status.VANISHED));
                        }
                    }
                }
            }
        }
        if (event instanceof RenderEvent eventRender && eventRender.isRender2D()) {
            for(int i = 0; i < rainbowColors.length; i++) {
                rainbowColors[i] = ClientCore.colorPresets.getStyle().getColor(i);
            }
            this.window = eventRender.window;
            MatrixStack stack = eventRender.stack;
            MultiBoxSetting elements = ClientCore.moduleManager.theme.modeSetting;
            app.clickgui.module.hud.ArmorHud hud = ClientCore.moduleManager.theme;
            if (elements.isOptionOn(0)) hud.drawItems(eventRender);
            if (elements.isOptionOn(1)) ClientCore.moduleManager.arrayList.renderHud(stack);
            if (elements.isOptionOn(2)) ClientCore.notifications.render(stack);
            if (elements.isOptionOn(3)) hud.renderKeyBinds(stack);
            if (elements.isOptionOn(4)) hud.renderKeyStrokes(stack);
            if (elements.isOptionOn(5)) hud.renderTargetHud(stack);
            if (elements.isOptionOn(6)) hud.renderTimer(stack);
            if (elements.isOptionOn(7)) {}
            if (elements.isOptionOn(8)) { hud.sortSchedules(eventRender); ClientCore.moduleManager.schedules.onRender(eventRender); }
            if (elements.isOptionOn(9)) hud.renderFtSchedules(eventRender);
            if (elements.isOptionOn(10)) hud.renderInventory(stack);
            if (elements.isOptionOn(11)) hud.renderWatermark(stack);
            if (elements.isOptionOn(12)) ClientCore.moduleManager.schedules.render(stack);
            if (elements.isOptionOn(13)) ClientCore.moduleManager.overlay.renderPotions(stack);
            if (elements.isOptionOn(14)) ClientCore.moduleManager.coords.render(stack, eventRender);
            if(mc.currentScreen instanceof ChatScreen) hotbarAnimation.animate(14.0); else hotbarAnimation.animate(0.0);
            cursorAnimation.animate(mc.currentScreen instanceof ChatScreen ? 1.0 : 0.0);
        }
        tpsTracker.onEvent(event);
    }

    public Animation lastFrame = new Animation(Easing.EASE_IN_EXPO, 100L);
    public Animation hotbarAnimation = new Animation(Easing.EASE_OUT_CUBIC, 250L);
    public Animation cursorAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300L);
    final DraggablePanel schedules = Client.registerPanel(this, "FTSchedules", 332.0F, 79.0F);
    final DraggablePanel keyBinds = Client.registerPanel(this, "KeyBinds-new", 190.0F, 81.0F);
    final DraggablePanel keyStrokes = Client.registerPanel(this, "KeyStrokesHUD-new", 126.0F, 105.0F);
}
