/*
 * Holds scratch state for rendering one block's model: the block state and position, values
 * derived from them and cached behind a -1 sentinel, and reusable arrays, lists and per-layer
 * overlay lists that spare callers from allocating for every block. Callers point one instance at
 * each block in turn with `setState`, which clears the cached derived values when the state or
 * position object changes. Each getter and setter returns the same object on every call, so each
 * setter or `toQuadList` call overwrites what an earlier call returned.
 */
package net.elravan.render;

import it.unimi.dsi.fastutil.longs.Long2ByteLinkedOpenHashMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;
import net.minecraft.client.renderer.RegionRenderCacheBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.elravan.Config;
import net.elravan.ReusableBlockPos;
import net.elravan.model.CustomBakedQuad;
import net.elravan.model.ListQuadsOverlay;

public class BlockModelData {
   private BlockState blockState;
   private BlockPos blockPos;
   /**
    * `getBlockId` recomputes whenever this is negative, so a negative id from the block state is
    * fetched again on every call rather than cached.
    */
   private int blockId = UNSET;
   private int cachedLightValue = UNSET;
   private int customQuadsState = UNSET;
   private int fancyLeavesState = UNSET;
   /**
    * Two entries per direction; nothing here fills it, and `setState` does not clear it.
    */
   private float[] faceBrightness = new float[Direction.VALUES.length * 2];
   /**
    * The 3 is only an initial size hint; the set grows as needed. `setState` clears it when the
    * block changes.
    */
   private BitSet usedFaces = new BitSet(3);
   private BlockModelRenderer.AmbientOcclusionFace aoFace = new BlockModelRenderer.AmbientOcclusionFace();
   private ReusableBlockPos reusableBlockPos = null;
   private boolean[] sideFlags = null;
   private boolean[] faceFlags = null;
   private boolean[] edgeFlags = null;
   private Direction[] directions = null;
   private List<BakedQuad> allQuads = new ArrayList();
   private List<BakedQuad> quadListCache = new ArrayList();
   /**
    * Each fixed-size array below is reused by its setter, so a second call replaces the quads held
    * by the array returned from the first call.
    */
   private BakedQuad[] singleQuadArray = new BakedQuad[1];
   private BakedQuad[] quadPairArray = new BakedQuad[2];
   private BakedQuad[] quadTripleArray = new BakedQuad[3];
   private BakedQuad[] quadQuadArray = new BakedQuad[4];
   private RegionRenderCacheBuilder regionRenderCacheBuilder = null;
   /**
    * One slot per chunk render type, indexed by `layer.ordinal()` and filled lazily in
    * `getOverlayQuads`; an ordinal at or beyond this length throws
    * `ArrayIndexOutOfBoundsException`.
    */
   private ListQuadsOverlay[] layerOverlayQuads = new ListQuadsOverlay[RenderType.CHUNK_RENDER_TYPES.length];
   private boolean overlaysRendered = false;
   /**
    * Returned as-is and never cleared by `setState`, so its entries outlive the block they were
    * stored for.
    */
   private Long2ByteLinkedOpenHashMap lightCache = new Long2ByteLinkedOpenHashMap();
   /**
    * `UNSET` means not yet computed; `FALSE_VALUE` and `TRUE_VALUE` turn the int fields into a
    * cached tri-state boolean.
    */
   private static final int UNSET = -1;
   private static final int FALSE_VALUE = 0;
   private static final int TRUE_VALUE = 1;

   public BlockModelData(BlockState blockState, BlockPos blockPos) {
      this.blockState = blockState;
      this.blockPos = blockPos;
   }

   // resets the cached values only when the state or position actually changes
   public void setState(BlockState blockStateIn, BlockPos blockPosIn) {
      // The comparison is by reference, so an equal but distinct `BlockPos` instance still resets
      // the caches. `faceBrightness`, `lightCache`, the overlays and `overlaysRendered` are left
      // as they were.
      if (this.blockState != blockStateIn || this.blockPos != blockPosIn) {
         this.blockState = blockStateIn;
         this.blockPos = blockPosIn;
         this.blockId = UNSET;
         this.cachedLightValue = UNSET;
         this.customQuadsState = UNSET;
         this.fancyLeavesState = UNSET;
         this.usedFaces.clear();
      }

   }

   public int getBlockId() {
      if (this.blockId < 0) {
         this.blockId = this.blockState.getBlockId();
      }

      return this.blockId;
   }

   public int getLightValue() {
      if (this.cachedLightValue < 0) {
         this.cachedLightValue = this.blockState.getLightValue();
      }

      return this.cachedLightValue;
   }

   public float[] getFaceBrightness() {
      return this.faceBrightness;
   }

   public BitSet getUsedFaces() {
      return this.usedFaces;
   }

   public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
      return this.aoFace;
   }

   // decided once from the first quad of the list
   public boolean checkQuadList(List listQuads) {
      // An empty list leaves the state `UNSET` and returns false, so a later non-empty list can
      // still decide it. Once set, the result stays fixed until `setState` resets it, whatever
      // later lists hold.
      if (this.customQuadsState == UNSET && listQuads.size() > 0) {
         if (listQuads.get(0) instanceof CustomBakedQuad) {
            this.customQuadsState = TRUE_VALUE;
         } else {
            this.customQuadsState = FALSE_VALUE;
         }
      }

      return this.customQuadsState == TRUE_VALUE;
   }

   public boolean checkQuad(BakedQuad quad) {
      // Same decision as `checkQuadList` but from a single quad; whichever of the two runs first
      // fixes the answer for both.
      if (this.customQuadsState < 0) {
         if (quad instanceof CustomBakedQuad) {
            this.customQuadsState = TRUE_VALUE;
         } else {
            this.customQuadsState = FALSE_VALUE;
         }
      }

      return this.customQuadsState == TRUE_VALUE;
   }

   public boolean isCustomQuads() {
      // Only reads the cached state, so it returns false until `checkQuadList` or `checkQuad` has
      // decided it.
      return this.customQuadsState == TRUE_VALUE;
   }

   public BlockState getBlockState() {
      return this.blockState;
   }

   public ReusableBlockPos getReusableBlockPos() {
      // Allocated on first use, then the same instance is returned for every block.
      if (this.reusableBlockPos == null) {
         this.reusableBlockPos = new ReusableBlockPos(0, 0, 0);
      }

      return this.reusableBlockPos;
   }

   public boolean[] getSideFlags() {
      if (this.sideFlags == null) {
         // Four entries, matching the four slots `setDirections` fills.
         this.sideFlags = new boolean[4];
      }

      return this.sideFlags;
   }

   public boolean[] getFaceFlags() {
      if (this.faceFlags == null) {
         this.faceFlags = new boolean[4];
      }

      return this.faceFlags;
   }

   public boolean[] getEdgeFlags() {
      if (this.edgeFlags == null) {
         this.edgeFlags = new boolean[4];
      }

      return this.edgeFlags;
   }

   public Direction[] getDirections() {
      if (this.directions == null) {
         this.directions = new Direction[4];
      }

      return this.directions;
   }

   public Direction[] setDirections(Direction dir0, Direction dir1, Direction dir2, Direction dir3) {
      // Writes into the shared array and returns it, so an array from an earlier call changes too.
      Direction[] adirection = this.getDirections();
      adirection[0] = dir0;
      adirection[1] = dir1;
      adirection[2] = dir2;
      adirection[3] = dir3;
      return adirection;
   }

   public boolean isFancyLeaves() {
      if (this.fancyLeavesState == UNSET) {
         // Read from `Config` the first time only; a config change is not seen until `setState`
         // resets the cache.
         if (Config.isSmartLeaves() && this.blockState.getBlock() instanceof LeavesBlock) {
            this.fancyLeavesState = TRUE_VALUE;
         } else {
            this.fancyLeavesState = FALSE_VALUE;
         }
      }

      return this.fancyLeavesState == TRUE_VALUE;
   }

   public List<BakedQuad> getAllQuads() {
      return this.allQuads;
   }

   public BakedQuad[] setSingleQuad(BakedQuad quad) {
      this.singleQuadArray[0] = quad;
      return this.singleQuadArray;
   }

   public BakedQuad[] setQuadPair(BakedQuad quad0, BakedQuad quad1) {
      this.quadPairArray[0] = quad0;
      this.quadPairArray[1] = quad1;
      return this.quadPairArray;
   }

   public BakedQuad[] setQuadTriple(BakedQuad quad0, BakedQuad quad1, BakedQuad quad2) {
      this.quadTripleArray[0] = quad0;
      this.quadTripleArray[1] = quad1;
      this.quadTripleArray[2] = quad2;
      return this.quadTripleArray;
   }

   public BakedQuad[] setQuadQuad(BakedQuad quad0, BakedQuad quad1, BakedQuad quad2, BakedQuad quad3) {
      this.quadQuadArray[0] = quad0;
      this.quadQuadArray[1] = quad1;
      this.quadQuadArray[2] = quad2;
      this.quadQuadArray[3] = quad3;
      return this.quadQuadArray;
   }

   /**
    * Clears and refills the one shared list, so a list returned earlier changes as well. A null
    * array yields an empty list, and null elements are added as they are.
    */
   public List<BakedQuad> toQuadList(BakedQuad[] quads) {
      this.quadListCache.clear();
      if (quads != null) {
         for(int i = 0; i < quads.length; ++i) {
            BakedQuad bakedquad = quads[i];
            this.quadListCache.add(bakedquad);
         }
      }

      return this.quadListCache;
   }

   public RegionRenderCacheBuilder getRegionRenderCacheBuilder() {
      return this.regionRenderCacheBuilder;
   }

   public void setRegionRenderCacheBuilder(RegionRenderCacheBuilder regionRenderCacheBuilder) {
      this.regionRenderCacheBuilder = regionRenderCacheBuilder;
   }

   public ListQuadsOverlay getOverlayQuads(RenderType layer) {
      // Created on first request for a layer and kept for later blocks; `setState` does not clear
      // these.
      ListQuadsOverlay listquadsoverlay = this.layerOverlayQuads[layer.ordinal()];
      if (listquadsoverlay == null) {
         listquadsoverlay = new ListQuadsOverlay();
         this.layerOverlayQuads[layer.ordinal()] = listquadsoverlay;
      }

      return listquadsoverlay;
   }

   public boolean isOverlaysRendered() {
      return this.overlaysRendered;
   }

   /**
    * Not reset by `setState`; callers set and clear it themselves.
    */
   public void setOverlaysRendered(boolean overlaysRendered) {
      this.overlaysRendered = overlaysRendered;
   }

   public Long2ByteLinkedOpenHashMap getLightCache() {
      return this.lightCache;
   }
}
