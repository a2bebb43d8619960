/*
 * Saves and restores panel positions as a JSON array in a file under the game directory. Panels
 * must already be registered in the shared map before load runs, because load copies only x and y
 * onto entries whose names match. Read and write failures are printed and ignored.
 */
package app.clickgui.ui.panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import net.minecraft.client.Minecraft;

public class PanelStorage {
    /**
     * A shared registry keyed by panel name; load updates these objects in place and never adds
     * new ones.
     */
    public static HashMap<String, DraggablePanel> panels = new HashMap<>();
    /**
     * This is resolved when the class first loads, so the game instance must already exist by
     * then.
     */
    public static final File FILE = new File(Minecraft.getInstance().gameDir, "nimbus/elements.json");
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    public static void save() {
        if (!FILE.exists()) {
            FILE.getParentFile().mkdirs();
        }

        try {
            // Overwrites the whole file; the entry order follows the HashMap's iteration order.
            Files.writeString(FILE.toPath(), GSON.toJson(panels.values()));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void load() {
        DraggablePanel[] draggings;
        if (!FILE.exists()) {
            FILE.getParentFile().mkdirs();
            return;
        }

        try {
            // The parsed panels only carry a name and a position; their values are copied onto the
            // registered objects.
            draggings = GSON.fromJson(Files.readString(FILE.toPath()), DraggablePanel[].class);
        } catch (IOException | JsonSyntaxException ex) {
            ex.printStackTrace();
            return;
        }
        // An empty file parses to null, so nothing is restored.
        if (draggings == null) {
            return;
        }

        // Only positions of panels that are already registered are restored
        for (DraggablePanel dragging : draggings) {
            // A null element ends loading, so entries after it are not applied.
            if (dragging == null) {
                return;
            }

            // Saved names with no registered panel are skipped.
            DraggablePanel currentDrag = panels.get(dragging.getName());
            if (currentDrag != null) {
                currentDrag.setX(dragging.getX());
                currentDrag.setY(dragging.getY());
                panels.put(dragging.getName(), currentDrag);
            }
        }
    }
}
