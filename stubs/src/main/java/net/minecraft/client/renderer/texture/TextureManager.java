/* Stand-in for the game (Minecraft 1.16.5): loads each texture once from the resources and uploads it to GL; a missing one binds no texture. */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();

    public void bindTexture(ResourceLocation resource) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.computeIfAbsent(resource, this::load));
    }

    private int load(ResourceLocation resource) {
        try (InputStream in = Minecraft.getInstance().getResourceManager().getResource(resource).getInputStream()) {
            BufferedImage image = ImageIO.read(in);
            int w = image.getWidth(), h = image.getHeight();
            ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int argb = image.getRGB(x, y);
                    pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
                }
            }
            pixels.flip();
            int id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            // Linear filtering here; the game's plain textures default to nearest filtering,
            // keeping pixel edges sharp.
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            return id;
        } catch (IOException e) {
            // The game binds its magenta-and-black missing texture instead of 0.
            return 0;
        }
    }
}
