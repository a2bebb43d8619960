/* Stand-in for the game (Minecraft 1.16.5): one loaded resource. */
package net.minecraft.resources;

import java.io.InputStream;

public interface IResource {
    InputStream getInputStream();
}
