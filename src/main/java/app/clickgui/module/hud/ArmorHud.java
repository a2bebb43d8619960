package app.clickgui.module.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import net.minecraft.client.MainWindow;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

import app.clickgui.module.Category;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.Module2;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.TextField;
import app.timing.TpsTracker;
import app.blur.Color2;
import app.clickgui.ui.panel.DraggablePanel;
import app.render.draw.Animation;
import app.render.draw.Easing;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
    public enum Mode { NONE("", -1), VANISHED("V", Color2.settings(254,68,68,255));
        public final String label; public final int color;
        Mode(String l,int c){label=l;color=c;}
    }

    int[] rainbowColors = new int[360];
    MainWindow renderer;
    List<Module2> elements = new ArrayList<>();


    float posX,lastX;
    private float animX = 0;
    private int tick = 0;


    LivingEntity target = null;
    float health = 0;
    float animatedHealth = 0;
    float animatedAbsorption = 0;
    public float delta;


    private final List<DraggablePanel> hudElements = new ArrayList<>();

    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    // Name fragments that suggest a staff member
    private final Pattern badNamePattern = Pattern.compile(".*(mod|der|adm|help|wne|хелп|адм|поддержка|кура|own|taf|curat|dev|supp|yt|сотруд).*");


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




    public final TextField modeSetting = new TextField("Элементы",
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

    public TextField limits = new TextField("Ограничения",
            new BooleanValue("Скрывать визуалы", true),
            new BooleanValue("Только бинды", false)
                    .onChange(() -> modeSetting.settings(1))
    );

    public app.clickgui.module.moduleinfo.app.Category speed = new app.clickgui.module.moduleinfo.app.Category("Скорость переливания",5,1,10,1);
    public BooleanValue cursor = new BooleanValue("Курсор",true);
    /**
     * Blend between the dark (0) and the light (1) theme colours.
     */
    public final Animation themeAnimation = new Animation(Easing.EASE_OUT_CUBIC, 300);
    public app.clickgui.module.moduleinfo.app.Category fontSize = new app.clickgui.module.moduleinfo.app.Category("Размер шрифта", 14f, 12f, 18f, 1f).onChange(() -> modeSetting.settings(1));

}
