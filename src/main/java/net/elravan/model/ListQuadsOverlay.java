package net.elravan.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;

/**
 * Overlay quads of one render layer, each with the block state it belongs to, drawn in a separate
 * pass.
 */
public class ListQuadsOverlay
{
    /**
     * Index i in quads belongs with index i in blockStates, so both lists only change together and
     * stay the same length.
     */
    private final List<BakedQuad> quads = new ArrayList<>();
    private final List<BlockState> blockStates = new ArrayList<>();

    public void addQuad(BakedQuad quad, BlockState blockState)
    {
        this.quads.add(quad);
        this.blockStates.add(blockState);
    }

    public int size()
    {
        return this.quads.size();
    }

    public BakedQuad getQuad(int index)
    {
        return this.quads.get(index);
    }

    public BlockState getBlockState(int index)
    {
        return this.blockStates.get(index);
    }

    /**
     * Clears both lists together, so the pairing still holds for the next pass.
     */
    public void clear()
    {
        this.quads.clear();
        this.blockStates.clear();
    }
}
