package app;

import app.clickgui.module.Module2;
import app.config.ClientCore;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The world module tests play in: the client started as the game starts it (TestClient), then a
 * fresh world holding only the local player (entity 1) at 0.5 64 0.5, no screen open and nothing
 * sent yet.
 */
public final class TestWorld {
    private TestWorld() {
    }

    public static ClientPlayerEntity create() {
        Minecraft mc = Minecraft.getInstance();
        // Each call is a first start: the saved module config is deleted.
        TestClient.start();
        ClientWorld world = new ClientWorld(World.OVERWORLD);
        ClientPlayerEntity player = new ClientPlayerEntity(EntityType.PLAYER, world);
        player.setPosition(0.5, 64, 0.5);
        world.addEntity(1, player);
        mc.world = world;
        mc.player = player;
        mc.currentScreen = null;
        // Cleared so a test sees only the packets it sent itself.
        mc.getConnection().sentPackets.clear();
        return player;
    }

    /** Fills the box between the two corners with the state. */
    public static void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        // Both corners are inclusive, so (0,0,0) to (1,1,1) sets 8 blocks. A first corner above
        // the second sets none.
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++)
                    Minecraft.getInstance().world.setBlockState(new BlockPos(x, y, z), state);
    }

    /** The manager's module of that class, switched on. */
    public static <T extends Module2> T enable(Class<T> type) {
        // Takes the first module of that type. If there is none, orElseThrow throws
        // NoSuchElementException.
        T module = ClientCore.moduleManager.getModules().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
        module.setEnabled(true);
        return module;
    }
}
