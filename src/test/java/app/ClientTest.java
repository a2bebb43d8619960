/*
 * Integration tests of the client's start, key handling, event dispatch, config and friend
 * persistence, chat commands, scoreboard status and TPS tracking, all run on the shared test game
 * instance. Before each test, start() writes a one-macro file, boots the client through
 * TestClient.start and adds an enabled Probe module that records every event it gets, so that
 * dispatch can be observed. The Minecraft instance and the ClientCore statics outlive each test,
 * so several tests restore what they change, such as the input block flag.
 */
package app;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import app.autobuy.AutoBuy;
import app.clickgui.module.ModuleManager;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.client.menu.MenuScreen;
import app.color.presets.ColorPresets;
import app.config.ClientCore;
import app.config.ConfigManager;
import app.event.CancellableEvent;
import app.event.EventDispatcher;
import app.event.app.events.EventKeyPress;
import app.event.app2.events.EventUpdate;
import app.friends.store.FriendManager;
import app.notify.gfx.NotificationRenderer;
import app.timing.TpsTracker;
import client.module.render.ClientThemeModule;
import hud.ClickGuiModule;
import net.minecraft.client.Minecraft;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.network.play.server.SUpdateTimePacket;

class ClientTest {
    private final Minecraft mc = Minecraft.getInstance();
    private Probe probe;

    /**
     * Records each event it receives, in arrival order, for the assertions.
     */
    @ModuleInfo(name = "Probe", category = Category.Util)
    static class Probe extends Module2 {
        final List<CancellableEvent> events = new ArrayList<>();

        @Override
        public void onEvent(CancellableEvent event) {
            events.add(event);
        }
    }

    @BeforeEach
    void start() throws Exception {
        // Binds the chat message /spawn to the H key, written before the client starts so that the
        // start picks it up.
        File macros = new File(mc.gameDir, "nimbus/macros.json");
        macros.getParentFile().mkdirs();
        Files.writeString(macros.toPath(), "[{\"message\":\"/spawn\",\"key\":" + GLFW.GLFW_KEY_H + "}]");
        // TestClient.start deletes the saved module config first, so each test begins from
        // defaults.
        TestClient.start();
        probe = new Probe();
        probe.setEnabled(true);
        ClientCore.moduleManager.getModules().add(probe);
    }

    @Test
    void initFillsEveryServiceAndLoadsPanels() {
        // getDir must return the very dir field, and that directory must exist after init.
        assertSame(Client.getInstance().getDir(), Client.getInstance().dir);
        assertTrue(Client.getInstance().getDir().isDirectory());
        assertInstanceOf(ModuleManager.class, ClientCore.moduleManager);
        assertInstanceOf(NotificationRenderer.class, ClientCore.notifications);
        assertInstanceOf(TpsTracker.class, ClientCore.tpsTracker);
        assertInstanceOf(ColorPresets.class, ClientCore.colorPresets);
        assertNotNull(ClientCore.colorPresets.getStyle());
        assertInstanceOf(AutoBuy.class, ClientCore.autoBuy);
        // The auto-buy store is the bot's own entries list, and the bot manager holds the same
        // AutoBuy module as the module manager.
        assertSame(ClientCore.telegramBot.entries, ClientCore.autoBuyManager);
        assertSame(ClientCore.moduleManager.autoBuy, ClientCore.botManager.autoBuyModule);
        assertInstanceOf(FriendManager.class, ClientCore.friendManager);
        assertInstanceOf(ConfigManager.class, ClientCore.configManager);
        assertInstanceOf(MenuScreen.class, ClientCore.menuScreen);
        // These services are only checked for being set, not for their type.
        for (Object service : new Object[] {ClientCore.configLoader, ClientCore.telegramSender, ClientCore.secondaryInstance,
                ClientCore.chatHandler, ClientCore.macroManager, ClientCore.addon, ClientCore.discordManager, ClientCore.theme})
            assertNotNull(service);
    }

    @Test
    void keysReachModulesOpenTheMenuRunMacrosAndToggleBinds() {
        ClickGuiModule clickGui = null;
        for (Module2 module : ClientCore.moduleManager.getModules())
            if (module instanceof ClickGuiModule c)
                clickGui = c;
        // The probe is bound to the macro's key, so one press of H should reach the key event, the
        // macro and the bind toggle together.
        probe.bind = GLFW.GLFW_KEY_H;

        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_H);
        // The first event the probe got is the key press, and it carries H.
        assertEquals(GLFW.GLFW_KEY_H, ((EventKeyPress) probe.events.get(0)).getKey());
        assertEquals(List.of("/spawn"), mc.player.sentMessages);
        // The bind toggled the enabled probe off.
        assertFalse(probe.isEnabled());

        // Right shift opens the menu screen and marks it active, while the ClickGui module stays
        // disabled.
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertSame(ClientCore.menuScreen, mc.currentScreen);
        assertTrue(MenuScreen.active);
        assertFalse(clickGui.isEnabled());

        mc.displayGuiScreen(null);
        // With input blocked, right shift opens no screen, and the flag is cleared afterwards so
        // later tests get their keys.
        ClientCore.moduleManager.input.blocked = true;
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertNull(mc.currentScreen);
        ClientCore.moduleManager.input.blocked = false;
    }

    @Test
    void dispatchNeedsAWorldAndSkipsCancelledBlockedAndDisabled() {
        // The three deliveries that follow must all fail: one with no world, one for a cancelled
        // event, and one with input blocked.
        EventUpdate update = new EventUpdate();
        ClientWorld world = mc.world;
        mc.world = null;
        EventDispatcher.onEvent(update);
        // The world is put back so that the later dispatches have one.
        mc.world = world;
        EventUpdate cancelled = new EventUpdate();
        cancelled.cancel();
        EventDispatcher.onEvent(cancelled);
        ClientCore.moduleManager.input.blocked = true;
        EventDispatcher.onEvent(update);
        ClientCore.moduleManager.input.blocked = false;
        assertTrue(probe.events.isEmpty());

        // With a world, no cancel and no block, the same event now arrives.
        EventDispatcher.onEvent(update);
        assertEquals(List.of(update), probe.events);
        // A disabled module gets no more events, so the count stays at 1.
        probe.setEnabled(false);
        EventDispatcher.onEvent(update);
        assertEquals(1, probe.events.size());
    }

    @Test
    void shutdownSavesTheConfigThatTheNextStartLoads() throws Exception {
        // Index 0 of the module list is expected to hold the ClickGui module.
        ClickGuiModule clickGui = (ClickGuiModule) ClientCore.moduleManager.getModules().get(0);
        clickGui.bind = GLFW.GLFW_KEY_G;
        clickGui.blurSetting.setOn(false);
        clickGui.strengthSetting.setValue(7);
        ClientCore.moduleManager.autoBuy.setEnabled(true);
        ClientCore.moduleManager.coords.setEnabled(true);
        // The theme preset is set to index 3 of the list, which must come back named Color 4.
        for (Module2 module : ClientCore.moduleManager.getModules())
            if (module instanceof ClientThemeModule themes)
                themes.themeSettings.preset = ClientCore.colorPresets.presets.get(3);

        // Shutdown writes both the module config and the auto-buy file, and restart, unlike start,
        // keeps that config and loads it.
        Client.shutDown();
        assertTrue(new File(Client.getInstance().getDir(), "autocfg.json").exists());
        assertTrue(new File(Client.getInstance().getDir(), "AutoBuy.json").length() > 0);
        TestClient.restart();

        clickGui = (ClickGuiModule) ClientCore.moduleManager.getModules().get(0);
        assertEquals(GLFW.GLFW_KEY_G, clickGui.bind);
        assertFalse(clickGui.blurSetting.isOn());
        assertEquals(7f, clickGui.strengthSetting.getValue().floatValue());
        assertTrue(ClientCore.moduleManager.autoBuy.isEnabled());
        assertTrue(ClientCore.moduleManager.coords.isEnabled());
        assertEquals("Color 4", ClientCore.colorPresets.getStyle().name);
        // The message points to another module named Hud, and loading must not switch this one on
        // in its place.
        assertFalse(ClientCore.moduleManager.theme.isEnabled(), "another module named Hud");
        // Auto-buy is switched off and saved again so that it is not loaded as enabled later.
        ClientCore.moduleManager.autoBuy.setEnabled(false);
        Client.shutDown();
    }

    @Test
    void chatCommandAddsAndRemovesFriendsWhoAreSavedAndLoadedAgain() throws Exception {
        FriendManager friends = ClientCore.friendManager;
        // Both the live friend list and the chat start empty.
        friends.clearFriends();
        List<ITextComponent> chat = mc.ingameGUI.getChatGUI().chatLines;
        chat.clear();
        // Two adds, then a removal written in lower case with another spelling of the command
        // word, then a removal with no name, which only prints the usage line.
        for (String line : new String[] {".друг добавить Steve", ".друг добавить Alex", ".Друзья удалить alex", ".друг удалить"})
            mc.player.sendChatMessage(line);
        assertEquals(List.of("Добавил Steve в друзья", "Добавил Alex в друзья", "Удалил alex из друзей",
                "Использование: .друг добавить <ник> или .друг удалить <ник>"), chat.stream().map(ITextComponent::getString).toList());
        // A new manager loading from disk shows that the commands saved each change, with Steve
        // kept and Alex gone despite the case difference.
        FriendManager next = new FriendManager();
        next.init();
        assertTrue(next.isFriend("Steve"));
        assertFalse(next.isFriend("Alex"));
        friends.clearFriends();
    }

    @Test
    void scoreboardStatusNeedsTheTabObjective() {
        // The status is none without the TAB-Scoreboard objective and ff with it, and it falls
        // back to none when there is no world.
        assertEquals("none", Client.getScoreboardStatus());
        mc.world.getScoreboard().addObjective("TAB-Scoreboard");
        assertEquals("ff", Client.getScoreboardStatus());
        mc.world = null;
        assertEquals("none", Client.getScoreboardStatus());
    }

    @Test
    void chatCommandDropsEmptyShulkersFromTheInventory() throws Exception {
        // The full box gets one diamond under BlockEntityTag.Items, where a shulker's contents
        // live, and the empty box has no tag at all.
        ItemStack empty = new ItemStack(new BlockItem(new ShulkerBoxBlock()));
        ItemStack full = new ItemStack(new BlockItem(new ShulkerBoxBlock()));
        CompoundNBT diamond = new CompoundNBT();
        diamond.putString("id", "diamond");
        diamond.putByte("Count", (byte) 1);
        ListNBT items = new ListNBT();
        items.add(diamond);
        CompoundNBT box = new CompoundNBT();
        box.put("Items", items);
        CompoundNBT tag = new CompoundNBT();
        tag.put("BlockEntityTag", box);
        full.setTag(tag);
        // Slots 9 and 10 are the first main-inventory slots after the hotbar, and an inventory
        // screen is open when the command runs.
        mc.player.inventory.setInventorySlotContents(9, empty);
        mc.player.inventory.setInventorySlotContents(10, full);
        mc.displayGuiScreen(new InventoryScreen(mc.player));

        List<ITextComponent> chat = mc.ingameGUI.getChatGUI().chatLines;
        chat.clear();
        mc.player.sendChatMessage(".сбросить");
        // The reply can come later, so chat is polled every 50 ms for up to 40 rounds, 2 s in all.
        for (int i = 0; i < 40 && chat.isEmpty(); i++)
            Thread.sleep(50);
        // Only the empty box is dropped; the command then sends /ah and leaves no screen open.
        assertEquals("Сбросил 1 пустой шалкер", chat.get(0).getString());
        assertEquals(List.of("/ah"), mc.player.sentMessages);
        assertNull(mc.currentScreen);
        assertTrue(mc.player.inventory.getStackInSlot(9).isEmpty());
        // The full box is still the very same stack, in slot 10.
        assertSame(full, mc.player.inventory.getStackInSlot(10));
    }

    @Test
    void tpsFollowsTheSpacingOfTimePackets() throws Exception {
        // A single time packet gives the full 20 TPS.
        mc.player.connection.handlePacket(new SUpdateTimePacket(0));
        assertEquals(20f, ClientCore.tpsTracker.getTps());
        // Only the 2 s gap between the packets sets the result, expected near 10, half of 20, with
        // 0.5 of slack for timing.
        Thread.sleep(2000);
        mc.player.connection.handlePacket(new SUpdateTimePacket(40));
        assertEquals(10f, ClientCore.tpsTracker.getTps(), 0.5f);
    }
}
