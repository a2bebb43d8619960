package hud;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import app.event.CancellableEvent;
import app.event.app2.events.EventUpdate;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;

@ModuleInfo(name = "FakePlayer", category = Category.Combat)
public class Widget extends Module2 {
    private boolean spawned = false;
    private RemoteClientPlayerEntity fakePlayer;

    @Override
    public void onEvent(CancellableEvent event) {
        // Only the first Update after enabling builds the entity and adds it under id 1337; it
        // stays until onDisable removes it.
        if (event instanceof EventUpdate && !spawned) {
            // nameUUIDFromBytes is deterministic, so every spawn gets the same UUID from these
            // fixed bytes.
            UUID uuid = UUID.nameUUIDFromBytes("1337".getBytes());
            this.fakePlayer = new RemoteClientPlayerEntity(mc.world, new GameProfile(uuid, "терпила"));
            this.fakePlayer.copyLocationAndAnglesFrom(mc.player);
            // These fields are copied from mc.player only at spawn.
            this.fakePlayer.kF = mc.player.kF;
            this.fakePlayer.kD = mc.player.kD;
            this.fakePlayer.kG = mc.player.kG;
            this.fakePlayer.吉普賽人操了我的雞巴_11 = mc.player.吉普賽人操了我的雞巴_11;
            this.fakePlayer.inventory = mc.player.inventory;
            this.fakePlayer.setHealth(1488f);
            // the fake player always uses entity id 1337 so it can be removed again on disable
            mc.world.addEntity(1337, fakePlayer);

            this.spawned = true;
        }
    }

    @Override
    public void onDisable() {
        mc.world.removeEntityFromWorld(1337);
        this.spawned = false;
        super.onDisable();
    }
}
