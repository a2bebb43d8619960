/*
 * Tests that QuadSpriteSplitter groups a buffer's quads by atlas sprite into SpriteRenderData
 * runs, each holding a sprite with the start vertex and vertex count of its runs. Solid layers
 * merge all quads of one sprite into one group and put the deferred overlay sprite last.
 * Translucent layers start a new run at each sprite change and still end with the overlay run.
 */
package net.elravan.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.elravan.Config;
import net.elravan.util.SpecialSprites;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;

class QuadSpriteSplitterTest {
    /**
     * check compares with assertSame, so it relies on looking up the same name in the atlas and
     * getting the same sprite object back.
     */
    private static TextureAtlasSprite sprite(String name) {
        return Config.getTextureAtlas().getSprite(new ResourceLocation(name));
    }

    /**
     * positions and counts are parallel arrays: entry i gives the first vertex and the vertex
     * count of one run drawn with the sprite.
     */
    private static void check(SpriteRenderData data, TextureAtlasSprite sprite, int[] positions, int[] counts) {
        assertSame(sprite, data.getSprite());
        assertArrayEquals(positions, data.getPositions());
        assertArrayEquals(counts, data.getCounts());
    }

    @Test
    void quadsAreGroupedBySpriteWithTheOverlayLast() {
        TextureAtlasSprite a = sprite("block/dirt");
        TextureAtlasSprite b = sprite("block/sand");
        SpecialSprites.deferredSprite = sprite("block/grass_block_side_overlay");
        // Each quad takes four vertices, so quad k starts at vertex 4k; sprite a at quads 0, 1 and
        // 3 becomes runs at 0 with 8 vertices and at 12 with 4.
        TextureAtlasSprite[] quadSprites = {a, a, b, a, SpecialSprites.deferredSprite, b};
        QuadSpriteSplitter splitter = new QuadSpriteSplitter();

        // The solid split gives three groups, one per sprite, and the overlay comes after b even
        // though its quad lies before b's last one.
        SpriteRenderData[] solid = splitter.split(26, RenderType.getSolid(), quadSprites).getSpriteRenderDatas();
        assertEquals(3, solid.length);
        check(solid[0], a, new int[] {0, 12}, new int[] {8, 4});
        check(solid[1], b, new int[] {8, 20}, new int[] {4, 4});
        check(solid[2], SpecialSprites.deferredSprite, new int[] {16}, new int[] {4});

        // Translucent quads keep their buffer order, run by run.
        SpriteRenderData[] translucent = splitter.split(24, RenderType.getTranslucent(), quadSprites).getSpriteRenderDatas();
        // Sprite a's quads no longer merge across b here, so the third run is a alone at vertex
        // 12, and the overlay run is still the last of the five.
        assertEquals(5, translucent.length);
        check(translucent[2], a, new int[] {12}, new int[] {4});
        check(translucent[4], SpecialSprites.deferredSprite, new int[] {16}, new int[] {4});
    }
}
