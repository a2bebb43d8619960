package net.elravan;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.elravan.render.BlockModelData;

/**
 * Connected textures. A face whose sprite has compact properties takes the tile (0 to 46) that
 * matches which of its eight neighbours in the face's plane are the same block.
 */
public class CtmManager
{
    /**
     * Quadrant sprites (up-left, up-right, down-left, down-right) of tiles 0 to 46, as
     * ConnectedQuads assembles them from the five compact sprites.
     */
    private static final String TILE_QUADRANTS = "00000303333330300324304224243344414444411414114400220321331130122403423044334242144444144411414122222121111112122421331421243341111411414114144122002103113312304133124214334212141141114444";
    /**
     * Up and right of each face in the world, as ConnectedQuads lays the texture on it.
     */
    private static final Direction[][] FACE_AXES = {{Direction.SOUTH, Direction.EAST}, {Direction.NORTH, Direction.EAST}, {Direction.UP, Direction.WEST}, {Direction.UP, Direction.EAST}, {Direction.UP, Direction.SOUTH}, {Direction.UP, Direction.NORTH}};
    /**
     * Indexed by the 8-bit neighbour mask, so every value from 0 to 255 is a valid index.
     */
    private static final int[] tileByConnections = new int[256];
    /**
     * Keyed by identity, so only the exact sprite instance that was registered matches.
     */
    private static final Map<TextureAtlasSprite, CtmProperties> properties = new IdentityHashMap<>();
    private static Map[][] quadCache;

    static
    {
        // Each tile reads four characters, one digit per quadrant, at tile * 4 to tile * 4 + 3.
        for (int tile = 0; tile < 47; ++tile)
        {
            int connections = 0;

            for (int quadrant = 0; quadrant < 4; ++quadrant)
            {
                int sprite = TILE_QUADRANTS.charAt(tile * 4 + quadrant) - '0';
                // Digits follow the sprite order of CtmProperties: 1, 2 and 4 are joined
                // vertically, 1, 3 and 4 horizontally, and only 1 also joins the corner.
                boolean vertical = sprite == 1 || sprite == 2 || sprite == 4;
                boolean horizontal = sprite == 1 || sprite == 3 || sprite == 4;
                // Bits 0 to 3 are up, down, left, right; bits 4 to 7 the corners in quadrant order.
                connections |= (vertical ? 1 << (quadrant >> 1) : 0) | (horizontal ? 4 << (quadrant & 1) : 0) | (sprite == 1 ? 16 << quadrant : 0);
            }

            // Masks that no tile produces stay at tile 0. If two tiles produced the same mask, the
            // later tile would win. Example: quadrant 3 (down-right) with digit 1 adds 2 | 8 |
            // 128.
            tileByConnections[connections] = tile;
        }
    }

    /**
     * Uses the given properties for every face drawn with the sprite.
     */
    public static void register(TextureAtlasSprite sprite, CtmProperties cp)
    {
        properties.put(sprite, cp);
        // Every registration drops all cached quads and resizes the cache to the atlas's sprite
        // count at that moment.
        quadCache = new Map[Config.getTextureAtlas().getSpriteCount()][];
    }

    /**
     * The quads to draw for a face; the same single quad when no connected texture applies.
     */
    public static BakedQuad[] getQuads(IBlockDisplayReader world, BlockState state, BlockPos pos, BakedQuad quad, BlockModelData renderEnv)
    {
        // Faces that have no direction cannot take connected textures, so they keep their own
        // quad.
        CtmProperties cp = properties.get(quad.getSprite());

        if (cp == null || quad.getFace() == null)
        {
            return renderEnv.setSingleQuad(quad);
        }

        // The direction index, 0 to 5, selects this face's up and right axes in FACE_AXES.
        int side = quad.getFace().getIndex();
        Direction up = FACE_AXES[side][0];
        Direction right = FACE_AXES[side][1];
        boolean u = isSameBlock(world, state, pos.offset(up));
        // An offset of -1 steps one block in the opposite direction, here down the face.
        boolean d = isSameBlock(world, state, pos.offset(up, -1));
        boolean l = isSameBlock(world, state, pos.offset(right, -1));
        boolean r = isSameBlock(world, state, pos.offset(right));
        int connections = (u ? 1 : 0) | (d ? 2 : 0) | (l ? 4 : 0) | (r ? 8 : 0);
        // A corner counts only when both sides next to it are joined.
        connections |= u && l && isSameBlock(world, state, pos.offset(up).offset(right, -1)) ? 16 : 0;
        connections |= u && r && isSameBlock(world, state, pos.offset(up).offset(right)) ? 32 : 0;
        connections |= d && l && isSameBlock(world, state, pos.offset(up, -1).offset(right, -1)) ? 64 : 0;
        connections |= d && r && isSameBlock(world, state, pos.offset(up, -1).offset(right)) ? 128 : 0;
        // The mask is always between 0 and 255, so the table lookup cannot go out of range.
        return ConnectedQuads.getQuads(tileByConnections[connections], cp, side, quad, renderEnv);
    }

    private static boolean isSameBlock(IBlockDisplayReader world, BlockState state, BlockPos pos)
    {
        // Only the Block is compared, so different states of the same block still join.
        return world.getBlockState(pos).getBlock() == state.getBlock();
    }

    /**
     * The whole face drawn with another sprite.
     */
    public static BakedQuad[] getQuadForSprite(TextureAtlasSprite sprite, BakedQuad quad, BlockModelData renderEnv)
    {
        // The original quad is returned when the sprite already matches, so nothing is copied.
        return renderEnv.setSingleQuad(sprite == quad.getSprite() ? quad : retexture(quad, sprite, quad.getTintIndex()));
    }

    /**
     * A copy of the quad showing the same part of another sprite.
     */
    public static BakedQuad retexture(BakedQuad quad, TextureAtlasSprite sprite, int tintIndex)
    {
        // The vertex data is cloned, so the source quad keeps its own coordinates.
        int[] data = quad.getVertexData().clone();
        // Assumes four vertices of equal size. Ints 4 and 5 of each vertex hold U and V as float
        // bits.
        int step = data.length / 4;
        TextureAtlasSprite from = quad.getSprite();

        for (int i = 0; i < data.length; i += step)
        {
            // Converts to the 0-16 position inside the old sprite, then into the new sprite. A U
            // halfway across the old sprite becomes 8, then halfway across the new one.
            data[i + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(from.getUnInterpolatedU16(Float.intBitsToFloat(data[i + 4]))));
            data[i + 5] = Float.floatToRawIntBits(sprite.getInterpolatedV(from.getUnInterpolatedV16(Float.intBitsToFloat(data[i + 5]))));
        }

        return new BakedQuad(data, tintIndex, quad.getFace(), sprite, quad.isShadeEnabled());
    }

    /**
     * Cropped quads by sprite index and direction; null until properties are registered.
     */
    public static Map[][] getCache()
    {
        // Returns the live array. It is replaced, not cleared, on each register.
        return quadCache;
    }
}
