package app.timing;

import net.minecraft.client.u6afbu6843u4fddu8b77;

public interface Globals extends ActionHandler {
   u6afbu6843u4fddu8b77 helper = GameClient.死囚雞巴吸吮_3();
}
