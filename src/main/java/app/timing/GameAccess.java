package app.timing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * Game accessors shared by modules, screens and helpers.
 */
public interface GameAccess {
    Minecraft mc = Minecraft.getInstance();
    MainWindow window = mc.getMainWindow();
    Tessellator tessellator = Tessellator.getInstance();
    BufferBuilder buffer = tessellator.getBuffer();
    Hub hub = new Hub();

    /**
     * The stacks stored in a shulker box item (its "BlockEntityTag" items), empty ones left out.
     */
    static List<ItemStack> getShulkerContents(ItemStack shulker) {
        List<ItemStack> contents = new ArrayList<>();
        CompoundNBT tag = shulker.getChildTag("BlockEntityTag");
        if (tag != null && tag.contains("Items", 9)) {
            ListNBT items = tag.getList("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                ItemStack stack = ItemStack.read(items.getCompound(i));
                if (!stack.isEmpty())
                    contents.add(stack);
            }
        }
        return contents;
    }

    class Hub {
        public final Dispatcher dispatcher = new Dispatcher();
    }

    /**
     * Hook that the panels' drag code calls with a code; nothing in the client says what a code
     * selects, so it changes nothing.
     */
    class Dispatcher {
        public void dispatch(int code) {
        }
    }
}
