package app.timing;

import net.minecraft.client.MainWindow;

public interface Globals extends ActionHandler {
   MainWindow helper = GameClient.getMainWindow();
}
