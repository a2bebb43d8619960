/*
 * Sorts chunk positions with a ChunkPosComparator centred on chunk (0, 0) for a given yaw and
 * pitch, and checks the order in which they come out. With yaw 0, a chunk along +x comes first,
 * one to the side second, and one behind last. With yaw 3.0, a chunk just past the ±pi seam still
 * sorts ahead.
 */
package net.elravan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.ChunkPos;
import org.junit.jupiter.api.Test;

class ChunkPosComparatorTest {
    @SuppressWarnings("unchecked")
    private static List<ChunkPos> sorted(double yaw, double pitch, ChunkPos... chunks) {
        // List.of is immutable, so the chunks are copied into an ArrayList that can be sorted in
        // place.
        List<ChunkPos> list = new ArrayList<>(List.of(chunks));
        list.sort(new ChunkPosComparator(0, 0, yaw, pitch));
        return list;
    }

    @Test
    void chunksInViewLoadFirst() {
        ChunkPos ahead = new ChunkPos(3, 0);
        ChunkPos side = new ChunkPos(0, 1);
        ChunkPos behind = new ChunkPos(-1, 0);
        // The input is given in reverse order, so a sort that kept the input order would fail.
        assertEquals(List.of(ahead, side, behind), sorted(0.0D, 0.0D, behind, side, ahead));
        // Looking towards -x: a chunk just below the -pi line counts as ahead, not a full turn away.
        assertEquals(List.of(new ChunkPos(-4, -1), new ChunkPos(4, 0)), sorted(3.0D, 0.0D, new ChunkPos(4, 0), new ChunkPos(-4, -1)));
    }
}
