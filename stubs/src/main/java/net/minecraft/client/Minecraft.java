/* Stand-in for the game (Minecraft 1.16.5): the game instance. */
package net.minecraft.client;

import java.net.Proxy;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private Proxy proxy = Proxy.NO_PROXY;

    public static Minecraft getInstance() {
        return instance;
    }

    public Proxy getProxy() {
        return proxy;
    }
}
