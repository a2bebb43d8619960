/*
 * Builds single hand-made quads and runs them through BlockModelUtils.getQuads in a fresh client
 * world to check several block model changes. These are connected textures, better grass and snow,
 * smart leaves culling, emissive overlays going to their own layer, and natural textures turning
 * the sprite by position. The feature switches are static Config flags, so each test turns on only
 * the ones it needs and all of them are reset after each test.
 */
package net.elravan.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.elravan.Config;
import net.elravan.CtmManager;
import net.elravan.CtmProperties;
import net.elravan.render.BlockModelData;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BlockModelUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty world.
     */
    private final ClientWorld world = new ClientWorld(World.OVERWORLD);
    private final BlockPos pos = new BlockPos(0, 64, 0);

    static TextureAtlasSprite sprite(String name) {
        // Sprites are looked up in the block texture atlas by name.
        return Config.getTextureAtlas().getSprite(new ResourceLocation(name));
    }

    /** The top face of the block at the origin, its texture spanning the whole sprite. */
    static BakedQuad topQuad(TextureAtlasSprite sprite, Direction face) {
        // The corners go around the face in x, z order, each from 0 to 1.
        float[][] corners = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        // Each of the 4 vertices takes 8 ints, so the data is 32 ints long.
        int[] data = new int[32];
        for (int i = 0; i < 4; ++i) {
            // Vertex layout: x, y, z, colour, u, v, with the last two ints left 0. A y of 1 puts
            // every corner on the block's top face.
            data[i * 8] = Float.floatToRawIntBits(corners[i][0]);
            data[i * 8 + 1] = Float.floatToRawIntBits(1.0F);
            data[i * 8 + 2] = Float.floatToRawIntBits(corners[i][1]);
            // -1 sets every colour bit.
            data[i * 8 + 3] = -1;
            // getInterpolatedU and getInterpolatedV take 0 to 16, so corners 0 and 1 map onto the
            // sprite's two edges.
            data[i * 8 + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(corners[i][0] * 16));
            data[i * 8 + 5] = Float.floatToRawIntBits(sprite.getInterpolatedV(corners[i][1] * 16));
        }
        // A tint index of -1 means the quad starts out untinted.
        return new BakedQuad(data, -1, face, sprite, true);
    }

    private List<BakedQuad> quads(BakedQuad quad, Direction face) {
        BlockState state = world.getBlockState(pos);
        // Each call uses the block state now at pos, render seed 0 and the solid layer.
        return new ArrayList<>(BlockModelUtils.getQuads(List.of(quad), world, state, pos, face, RenderType.getSolid(), 0L, new BlockModelData(state, pos)));
    }

    @AfterEach
    void restoreOptions() {
        // Puts the static switches back so that one test's settings cannot affect another test.
        Config.betterGrass = false;
        Config.smartLeaves = false;
        Config.naturalTextures = false;
    }

    @Test
    void connectedTexturesJoinTheFacesOfNeighbouringBlocks() {
        Block glass = new Block();
        TextureAtlasSprite tile = sprite("block/glass");
        // The five connected-texture tiles of the glass set, indexed 0 to 4.
        TextureAtlasSprite[] compact = new TextureAtlasSprite[5];
        for (int i = 0; i < 5; ++i) {
            compact[i] = sprite("optifine/ctm/glass/" + i);
        }
        // Links the glass sprite to the compact tiles, so that quads using it are retextured by
        // neighbour.
        CtmManager.register(tile, new CtmProperties(null, compact));
        world.setBlockState(pos, glass.getDefaultState());
        BakedQuad top = topQuad(tile, Direction.UP);

        List<BakedQuad> alone = quads(top, Direction.UP);
        assertEquals(1, alone.size());
        // With no glass neighbours, the single quad uses tile 0.
        assertSame(compact[0], alone.get(0).getSprite());

        // Joined to the east only: the west half keeps the border, the east half joins.
        world.setBlockState(pos.offset(Direction.EAST), glass.getDefaultState());
        List<BakedQuad> joined = quads(top, Direction.UP);
        assertEquals(2, joined.size());
        assertSame(compact[0], joined.get(0).getSprite());
        assertSame(compact[3], joined.get(1).getSprite());
        for (int i = 0; i < 4; ++i) {
            // The split is at x 0.5, and the limits of 0.51 and 0.49 allow for float rounding.
            assertTrue(Float.intBitsToFloat(joined.get(0).getVertexData()[i * 8]) < 0.51F, "west half");
            assertTrue(Float.intBitsToFloat(joined.get(1).getVertexData()[i * 8]) > 0.49F, "east half");
        }

        world.setBlockState(pos.offset(Direction.WEST), glass.getDefaultState());
        List<BakedQuad> middle = quads(top, Direction.UP);
        // With glass on both the east and the west, no split is needed and the whole face uses
        // tile 3.
        assertEquals(1, middle.size());
        assertSame(compact[3], middle.get(0).getSprite());
    }

    @Test
    void betterGrassSmartLeavesAndOverlays() {
        BakedQuad side = topQuad(sprite("block/grass_block_side"), Direction.NORTH);
        world.setBlockState(pos, Blocks.GRASS_BLOCK.getDefaultState());
        // With better grass off, the same quad object is returned unchanged.
        assertSame(side, quads(side, Direction.NORTH).get(0));
        Config.betterGrass = true;
        BakedQuad grassy = quads(side, Direction.NORTH).get(0);
        assertSame(sprite("block/grass_block_top"), grassy.getSprite());
        // Tint index 0 lets the grassy side be coloured like the top.
        assertEquals(0, grassy.getTintIndex());
        world.setBlockState(pos.up(), Blocks.SNOW.getDefaultState());
        // Snow above the grass block turns the side into the snow sprite.
        assertSame(sprite("block/snow"), quads(side, Direction.NORTH).get(0).getSprite());

        Config.smartLeaves = true;
        BlockState leaves = Blocks.OAK_LEAVES.getDefaultState();
        world.setBlockState(pos, leaves);
        world.setBlockState(pos.up(), leaves);
        BakedQuad leafTop = topQuad(sprite("block/oak_leaves"), Direction.UP);
        // The original model gives its quad only for the null face.
        IBakedModel model = (state, face, rand) -> face == null ? List.of(leafTop) : List.of();
        IBakedModel culled = BlockModelUtils.applyBlockOverride(model, leaves, new BlockModelData(leaves, pos));
        // The overridden model answers the UP face with the quad that the original gave only for
        // the null face.
        assertEquals(List.of(leafTop), culled.getQuads(leaves, Direction.UP, new Random()));
        // Leaves directly above cull the top face.
        assertTrue(quads(leafTop, Direction.UP).isEmpty(), "hidden by the leaves above");
        // The bottom face has no leaves below it, so it is kept.
        assertEquals(1, quads(leafTop, Direction.DOWN).size());

        // An emissive overlay goes to the cut-out layer's list instead of the returned quads.
        BakedQuad glow = topQuad(sprite("block/glow"), Direction.UP);
        BakedQuad lit = topQuad(sprite("block/lit"), Direction.UP);
        lit.setOverlayQuad(glow);
        BlockModelData renderEnv = new BlockModelData(leaves, pos);
        // Only the lit quad comes back.
        assertEquals(List.of(lit), BlockModelUtils.getQuads(List.of(lit), world, leaves, pos, null, RenderType.getSolid(), 0L, renderEnv));
        // The glow overlay lands in the cutout mipped overlay list of the same BlockModelData.
        assertSame(glow, renderEnv.getOverlayQuads(RenderType.getCutoutMipped()).getQuad(0));
        // Collecting an overlay also sets the flag that overlays were rendered.
        assertTrue(renderEnv.isOverlaysRendered());
    }

    @Test
    void naturalTexturesTurnTheTextureByPosition() {
        Config.naturalTextures = true;
        world.setBlockState(pos, Blocks.STONE.getDefaultState());
        BakedQuad top = topQuad(sprite("block/stone"), Direction.UP);
        int changed = 0;
        // Sixteen positions along x in one row, all on the same top quad.
        for (int x = 0; x < 16; ++x) {
            BlockPos at = new BlockPos(x, 64, 0);
            BakedQuad quad = BlockModelUtils.getQuads(List.of(top), world, Blocks.STONE.getDefaultState(), at, Direction.UP, RenderType.getSolid(), 0L, new BlockModelData(Blocks.STONE.getDefaultState(), at)).get(0);
            // Counts the positions where a different quad came back.
            changed += quad == top ? 0 : 1;
            // Sorting the corner UVs makes only the set of corners matter, so a turn or flip
            // passes but any other change fails.
            assertEquals(uvs(top), uvs(quad), "the same corners of the sprite, in another order");
        }
        // More than half of the 16 positions must be changed.
        assertTrue(changed > 8);
    }

    private static List<String> uvs(BakedQuad quad) {
        List<String> uvs = new ArrayList<>();
        for (int i = 0; i < 4; ++i) {
            // Each UV is turned back into the sprite's 0 to 16 range and rounded, so float error
            // does not affect the comparison.
            uvs.add(Math.round(quad.getSprite().getUnInterpolatedU16(Float.intBitsToFloat(quad.getVertexData()[i * 8 + 4]))) + "," + Math.round(quad.getSprite().getUnInterpolatedV16(Float.intBitsToFloat(quad.getVertexData()[i * 8 + 5]))));
        }
        uvs.sort(null);
        return uvs;
    }
}
