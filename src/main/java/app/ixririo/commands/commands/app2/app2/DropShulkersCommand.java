package app.ixririo.commands.commands.app2.app2;

import java.util.ArrayList;
import java.util.List;

import app.config.ClientCore;
import app.timing.GameAccess;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;

public class DropShulkersCommand extends Command {

    public DropShulkersCommand() {
        super("Сбросить", "сбросить", "Выбрасывает пустые шалкера");
    }

    @Override
    public void execute(String[] args) {
        try {
            // Copies the slot list before the worker thread filters it, so removeIf never touches
            // the container's own list.
            ArrayList<Slot> slots = new ArrayList<>(mc.player.container.inventorySlots);
            // Runs on its own thread so the 400 ms sleep does not block the caller.
            new Thread(() -> {
                try {
                    if (mc.currentScreen instanceof net.minecraft.client.gui.screen.inventory.ContainerScreen) {
                        ClientCore.moduleManager.handlerRegistry.getHandlers()[1].trigger();
                        mc.player.sendChatMessage("/ah");
                    }

                    slots.removeIf(slot -> {
                        boolean isShulkerBox = slot.getStack().getItem() instanceof BlockItem && ((BlockItem) slot.getStack().getItem()).getBlock() instanceof ShulkerBoxBlock;
                        return !isShulkerBox;
                    });

                    if (slots.isEmpty()) {
                        sendMessage("Шалкера в инвентаре не найдены!");
                        return;
                    }
                    Thread.sleep(400);
                    int count = 0;
                    for (Slot slot: slots) {
                        List<ItemStack> contents = GameAccess.getShulkerContents(slot.getStack());
                        if (contents.isEmpty()) {
                            dropStack(slot.slotNumber);
                            ++count;
                        }
                    }
                    // Counts ending in 1 but not in 11 (1, 21, not 11) take the singular phrase; all
                    // others take the plural.
                    String s = count % 10 == 1 && count % 100 != 11 ? "пустой шалкер" : "пустых шалкера";
                    sendMessage(String.format("Сбросил %s %s", count, s));
                } catch (InterruptedException e) {
                    e.printStackTrace(System.err);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    // Picks up the stack in the given slot and throws it out of the inventory window
    private void dropStack(int slotNumber) {
        mc.playerController.windowClick(0, slotNumber, 0, ClickType.PICKUP, mc.player);
        // Slot number -999 means a click outside the window, so the stack held on the cursor after
        // the first click is thrown out.
        mc.playerController.windowClick(0, -999, 0, ClickType.PICKUP, mc.player);
    }

}
