package app.module.impl.util;

import net.minecraft.item.EnderPearlItem;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.Hand;

import app.config.ClientCore;
import app.event.CancellableEvent;
import app.event.app2.events.PacketEvent;
import app.event.app.events.EventKeyPress;
import app.event.events.player.PlayerTickEvent;
import app.event.app2.events.TickEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.module.impl.misc.Cooldowns;
import app.module.impl.misc.Cooldowns.ItemType;
import app.clickgui.module.moduleinfo.app.BindSetting;
import app.module.Events.app2.ModeSetting;
import app.timing.InventoryClicker;
import app.timing.InventoryClicker.SlotRestorer;
import protection.api.annotations.types.Protect;
import protection.api.annotations.types.ProtectionType;

@ModuleInfo(name = "ClickPearl", category = Category.Util)
@Protect(type = ProtectionType.NONE)
public class EventMouseButtonPress extends Module2 {
    private final BindSetting bindSetting = new BindSetting("Бинд", -98);
    private final ModeSetting modeSetting = new ModeSetting("Мод", "Обычный", "Обычный", "Легитный");
    private final SlotRestorer slotRestorer = new SlotRestorer();
    private long lastUseTime;

    public EventMouseButtonPress() {
        addSettings(bindSetting, modeSetting);
    }

    private boolean pending;

    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof final EventKeyPress e) {
            pending = e.getKey() == bindSetting.getKey();
        }
        if (event instanceof PlayerTickEvent && pending) {
            switch (modeSetting.get()) {
                case "Обычный" -> {
                    if (!pending) break;

                    if (!mc.player.getCooldownTracker().hasCooldown(Items.ENDER_PEARL)) {
                        boolean isOffhandEnderPearl = mc.player.getHeldItemOffhand()
                                .getItem() instanceof EnderPearlItem;

                        if (isOffhandEnderPearl) {
                            mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.OFF_HAND));
                            mc.player.swingArm(Hand.OFF_HAND);
                        } else {
                            int slot = useEnderPearl();

                            // a pearl taken from the main inventory is swapped back to its slot
                            if (slot > 8) {
                                mc.playerController.pickItem(slot);
                            }
                        }
                    }

                    pending = false;
                }
                case "Легитный" -> {
                    long currentTime = System.currentTimeMillis();

                    if (currentTime - lastSwitch < 350) break;

                    if (!mc.player.getCooldownTracker().hasCooldown(Items.ENDER_PEARL)) {
                        prepareSlot();

                        if (targetSlot != -1) {
                            previousSlot = mc.player.inventory.currentItem;
                            mc.player.inventory.currentItem = targetSlot;

                            mc.player.connection.sendPacket(new CHeldItemChangePacket(targetSlot));
                            mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                            mc.player.swingArm(Hand.MAIN_HAND);

                            // time at which the previous hotbar slot is restored
                            lastUseTime = System.currentTimeMillis() + 350;
                            lastSwitch = currentTime;
                        }
                    }

                    pending = false;
                }
            }
        }
        if (event instanceof TickEvent) {
            switch (modeSetting.get()) {
                case "Обычный" -> {
                    slotRestorer.setActive(System.currentTimeMillis() - lastUseTime > 200);
                }
                case "Легитный" -> {
                    if (lastUseTime > 0 && System.currentTimeMillis() >= lastUseTime) {
                        mc.player.inventory.currentItem = previousSlot;
                        mc.gameRenderer.itemRenderer.resetEquippedProgress(Hand.MAIN_HAND);
                        mc.player.connection.sendPacket(new CHeldItemChangePacket(previousSlot));
                        lastUseTime = -1;
                    }

                    slotRestorer.setActive(System.currentTimeMillis() - lastUseTime > 200);
                }
            }
        }
        if (event instanceof final PacketEvent e) {
            slotRestorer.handleEvent(e);
        }
    }

    private int useEnderPearl() {
        int hbSlot = InventoryClicker.getInstance().findSlotOf(Items.ENDER_PEARL, true);

        if (hbSlot != -1) {
            slotRestorer.setLastSlot(mc.player.inventory.currentItem);

            if (hbSlot != mc.player.inventory.currentItem) {
                mc.player.connection.sendPacket(new CHeldItemChangePacket(hbSlot));
            }
            mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
            mc.player.swingArm(Hand.MAIN_HAND);

            Cooldowns itemCooldown = ClientCore.moduleManager.cooldowns;
            ItemType itemType = ItemType.get(Items.ENDER_PEARL);
            if (itemCooldown.isReady() && itemType != null && itemCooldown.canUse(itemType)) {
                itemCooldown.cooldowns.put(itemType.getId(), System.currentTimeMillis());
            }

            if (hbSlot != mc.player.inventory.currentItem) {
                mc.player.connection.sendPacket(new CHeldItemChangePacket(mc.player.inventory.currentItem));
            }

            lastUseTime = System.currentTimeMillis();

            return hbSlot;
        } else {
            int invSlot = InventoryClicker.getInstance().findSlotOf(Items.ENDER_PEARL, false);

            if (invSlot != -1) {
                slotRestorer.setLastSlot(mc.player.inventory.currentItem);
                mc.playerController.pickItem(invSlot);
                mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                mc.player.swingArm(Hand.MAIN_HAND);

                Cooldowns itemCooldown = ClientCore.moduleManager.cooldowns;
                ItemType itemType = ItemType.get(Items.ENDER_PEARL);
                if (itemCooldown.isReady() && itemType != null && itemCooldown.canUse(itemType)) {
                    itemCooldown.cooldowns.put(itemType.getId(), System.currentTimeMillis());
                }

                lastUseTime = System.currentTimeMillis();

                return invSlot;
            }
        }

        return -1;
    }

    private long lastSwitch = 0;
    private int previousSlot = -1;
    private int targetSlot = -1;

    public void prepareSlot() {
        targetSlot = InventoryClicker.getInstance().findSlotOf(Items.ENDER_PEARL, true);
    }

    @Override
    public void onDisable() {
        switch (modeSetting.get()) {
            case "Обычный" -> {
                pending = false;
                lastUseTime = 0;
            }
            case "Легитный" -> {
                pending = false;
                lastUseTime = -1;
            }
        }
        super.onDisable();
    }
}
