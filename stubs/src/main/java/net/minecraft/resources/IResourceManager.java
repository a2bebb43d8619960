/* Stand-in for the game (Minecraft 1.16.5): finds resources; here on the classpath at assets/<namespace>/<path>. */
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    default IResource getResource(ResourceLocation location) throws IOException {
        InputStream in = IResourceManager.class.getClassLoader()
                .getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> in;
    }
}
