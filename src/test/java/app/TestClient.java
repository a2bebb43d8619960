package app;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * Starts the client as the game does: a GL context, the start's world, then Client.init().
 */
public final class TestClient {

    public static Client start() {
        GlTestContext.open();
        Main.buildWorld(Minecraft.getInstance());
        Client client = new Client();
        client.init();
        return client;
    }

    private TestClient() {
    }
}
