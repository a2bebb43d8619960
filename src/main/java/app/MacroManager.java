package app;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import app.gui.settings.Macro;
import app.timing.GameAccess;

/**
 * Key macros: each bound key sends its chat message through the player.
 */
public class MacroManager implements GameAccess {
    private final List<Macro> macros = new ArrayList<>();

    public File getFile() {
        return new File(Client.getInstance().getDir(), "macros.json");
    }

    /**
     * Reads the macros as a JSON array of {message, key}; without the file there are none.
     */
    public void init() throws IOException {
        if (getFile().exists())
            macros.addAll(Arrays.asList(new Gson().fromJson(Files.readString(getFile().toPath()), Macro[].class)));
    }

    public void onKey(int key) {
        // With no player yet, key presses send nothing.
        if (mc.player == null)
            return;
        for (Macro macro : macros) {
            // Several macros may share a key, and each of them sends its message.
            if (macro.getKey() == key)
                mc.player.sendChatMessage(macro.getMessage());
        }
    }
}
