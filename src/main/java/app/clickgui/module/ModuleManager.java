package app.clickgui.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.Client;
import app.clickgui.module.hud.ArmorHud;
import app.clickgui.module.impl.KillAura;
import app.module.impl.misc.Cooldowns;
import app.module.impl.movement.AutoSlabJump;
import app.module.impl.movement.ChunkAnimatorModule;
import app.module.impl.util.EventMouseButtonPress;
import app.module.player.inventory.PearlAimAssist;
import app.module.player.util.ClickHelper;
import app.modules.impl.misc.AutoBuyModule;
import app.modules.impl.movement.Timer;
import app.timing.GameAccess;
import client.module.impl.render.CameraNoClip;
import client.module.impl.render.Chams;
import client.module.impl.render.EventKeyPress;
import client.module.impl.render.EventObsidianPlace;
import client.module.impl.render.EventRender;
import client.module.impl.render.HitBubblesModule;
import client.module.impl.render.Particles;
import client.module.impl.render.ShaderRegistry;
import client.module.impl.render.Vertex;
import client.module.render.ArrowsModule;
import client.module.render.TrailModule;
import client.module.render.ClientThemeModule;
import hud.ClickGuiModule;
import hud.InfoOverlay;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;

/**
 * The module manager: creates one instance of every module class and keeps them in one list.
 */
public class ModuleManager {
    /**
     * One shared instance, so code that sets or reads the blocked flag must use this field.
     */
    public final Input input = new Input();
    /**
     * The HUD: these two register the HUD panels (by name) that the other Hud classes draw in, so
     * they are made first.
     */
    public final InfoOverlay overlay = new InfoOverlay();
    public final app.modules.impl.render.ArmorHud hud = new app.modules.impl.render.ArmorHud();
    /**
     * The Hud module; its settings also hold the theme (shadow, speed, theme blend).
     */
    public final ArmorHud theme = new ArmorHud();
    public final app.module.impl.hud.ArmorHud schedules = new app.module.impl.hud.ArmorHud();
    public final app.module.app.impl.ArmorHud arrayList = new app.module.app.impl.ArmorHud();
    public final app.module.impl.render.ArmorHud targets = new app.module.impl.render.ArmorHud();
    public final client.module.impl.render.ArmorHud coords = new client.module.impl.render.ArmorHud();
    /**
     * Timer, autoBuy and the other named fields are created before the modules list below, which
     * reuses them.
     */
    public final Timer timer = new Timer();
    /**
     * BotManager reads this field while it is being constructed.
     */
    public final AutoBuyModule autoBuy = new AutoBuyModule();
    public final ClickGuiModule clickGui = new ClickGuiModule();
    public final ClickHelper clickHelper = new ClickHelper();
    public final Cooldowns cooldowns = new Cooldowns();
    public final KillAura aura = new KillAura();
    /**
     * AspectRatio; the game's projection reads its width.
     */
    public final ShaderRegistry aspectRatio = new ShaderRegistry();
    /**
     * Glass Hand; the game's hand renderer draws into its hand buffer while it is on.
     */
    public final client.module.render.TargetEsp glassHand = new client.module.render.TargetEsp();
    /**
     * The client itself; Trails reads its enabled flag (the light theme).
     */
    public final Client client = Client.getInstance();

    /**
     * Field initialisers run in textual order, so this list must stay below the named fields.
     * Moved above them, it would hold nulls. The order here is the module order.
     */
    private final List<Module2> modules = new ArrayList<>(Arrays.asList(
            clickGui,
            theme,
            overlay,
            hud,
            schedules,
            arrayList,
            targets,
            coords,
            timer,
            autoBuy,
            new app.module.player.inventory.Module(),
            new PearlAimAssist(),
            new EventMouseButtonPress(),
            new AutoSlabJump(),
            new ChunkAnimatorModule(),
            new hud.Widget(),
            aura,
            new app.clickgui.module.impl.TargetEsp(),
            new app.module.player.inventory.RadarModule(),
            new app.clickgui.module.event.EventKeyPress(),
            new ArrowsModule(),
            glassHand,
            new Chams(),
            new EventObsidianPlace(),
            new CameraNoClip(),
            aspectRatio,
            new Vertex(),
            new EventKeyPress(),
            new TrailModule(),
            new Particles(),
            new HitBubblesModule(),
            new EventRender(),
            new ClientThemeModule()
    ));

    /**
     * Screen actions the commands trigger by index: 0 opens the player's inventory, 1 closes the
     * open screen.
     */
    public final HandlerRegistry handlerRegistry = new HandlerRegistry();

    /**
     * Returns the live list, not a copy.
     */
    public List<Module2> getModules() {
        return modules;
    }

    public static class HandlerRegistry implements GameAccess {
        /**
         * Commands pick handlers by index, so inserting one shifts every handler after it. Both
         * handlers dereference mc.player when triggered.
         */
        private final Handler[] handlers = {
                () -> mc.displayGuiScreen(new InventoryScreen(mc.player)),
                () -> mc.player.closeScreen()
        };

        /**
         * Returns the array itself, so writing to it changes the registry.
         */
        public Handler[] getHandlers() {
            return handlers;
        }
    }

    public interface Handler {
        void trigger();
    }

    public static class Input {
        /**
         * While set, keys do nothing and no event reaches the modules.
         */
        public boolean blocked;
    }
}
