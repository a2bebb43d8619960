/*
 * Groups the quads of a vertex buffer by sprite, where every four vertices form one quad and
 * `quadSprites[i]` is the sprite of quad i, into `SpriteRenderData` entries of sprite, vertex
 * offsets and vertex counts, returned as a `SpriteRenderBatch`. On layers other than translucent,
 * every run of a sprite is gathered into one entry, so each sprite appears once. On the
 * translucent layer each contiguous run becomes its own entry in buffer order. Scratch fields are
 * reused across calls.
 */
package net.elravan.render;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.elravan.Config;
import net.elravan.util.SpecialSprites;

public class QuadSpriteSplitter {
   private int vertexCount;
   private RenderType blockLayer;
   private TextureAtlasSprite[] quadSprites;
   private boolean needsSorting;
   /**
    * Marks sprite indices already emitted; grown to the atlas sprite count plus one in `split`, so
    * each `getIndex()` must not exceed that count.
    */
   private boolean[] spriteSeen = new boolean[256];
   private List<SpriteRenderData> spriteData = new ArrayList();
   private IntArrayList vertexOffsets = new IntArrayList(16);
   private IntArrayList vertexCounts = new IntArrayList(16);

   public SpriteRenderBatch split(int vertexCountIn, RenderType blockLayerIn, TextureAtlasSprite[] quadSpritesIn) {
      if (quadSpritesIn == null) {
         return null;
      } else {
         this.vertexCount = vertexCountIn;
         this.blockLayer = blockLayerIn;
         this.quadSprites = quadSpritesIn;
         // True for every layer except translucent, whose quad order must be kept run by run.
         this.needsSorting = this.blockLayer != BlockLayerConstants.translucentLayer;
         int maxIndex = Config.getTextureAtlas().getSpriteCount();
         if (this.spriteSeen.length <= maxIndex) {
            this.spriteSeen = new boolean[maxIndex + 1];
         }

         Arrays.fill(this.spriteSeen, false);
         this.spriteData.clear();
         int spriteCount = 0;
         int firstDeferredQuad = -1;
         // Integer division, so trailing vertices that do not fill a quad are ignored.
         // `quadSprites` needs at least this many entries.
         int quadCount = this.vertexCount / 4;

         for(int quadIndex = 0; quadIndex < quadCount; ++quadIndex) {
            TextureAtlasSprite textureatlassprite = this.quadSprites[quadIndex];
            // Quads with no sprite are skipped and never belong to any entry.
            if (textureatlassprite != null) {
               int spriteIndex = textureatlassprite.getIndex();
               if (!this.spriteSeen[spriteIndex]) {
                  if (textureatlassprite == SpecialSprites.deferredSprite) {
                     if (firstDeferredQuad < 0) {
                        firstDeferredQuad = quadIndex;
                     }
                  } else {
                     // `splitSprite` returns the index of the first quad after the sprite's first
                     // run; the `-1` offsets the loop's `++`. Example, non-translucent, sprites A
                     // A B A: A gets offsets {0,12} and counts {8,4}, scanning resumes at quad 2
                     // for B, and quad 3 is skipped because A is marked seen.
                     quadIndex = this.splitSprite(textureatlassprite, quadIndex) - 1;
                     ++spriteCount;
                     if (this.needsSorting) {
                        this.spriteSeen[spriteIndex] = true;
                     }
                  }
               }
            }
         }

         // the deferred sprite is always emitted after all other sprites
         if (firstDeferredQuad >= 0) {
            this.splitSprite(SpecialSprites.deferredSprite, firstDeferredQuad);
            ++spriteCount;
         }

         SpriteRenderData[] aspriterenderdata = this.spriteData.toArray(new SpriteRenderData[this.spriteData.size()]);
         return new SpriteRenderBatch(aspriterenderdata);
      }
   }

   // collects the runs of quads that use the sprite and returns the quad index to continue scanning from
   private int splitSprite(TextureAtlasSprite sprite, int startQuadPos) {
      this.vertexOffsets.clear();
      this.vertexCounts.clear();
      int endQuad = -1;
      int runStart = -1;
      int quadCount = this.vertexCount / 4;

      // A null entry or a different sprite ends the current run.
      for(int quadIndex = startQuadPos; quadIndex < quadCount; ++quadIndex) {
         TextureAtlasSprite textureatlassprite = this.quadSprites[quadIndex];
         if (textureatlassprite == sprite) {
            if (runStart < 0) {
               runStart = quadIndex;
            }
         } else if (runStart >= 0) {
            this.addQuadRange(runStart, quadIndex);
            // Translucent layer: emit just this run and resume scanning right after it, so the
            // sprites A A B A give entries A, B, A.
            if (!this.needsSorting) {
               this.spriteData.add(new SpriteRenderData(sprite, this.vertexOffsets.toIntArray(), this.vertexCounts.toIntArray()));
               return quadIndex;
            }

            runStart = -1;
            // Scanning resumes after the first run, even though later runs of this sprite are
            // still collected.
            if (endQuad < 0) {
               endQuad = quadIndex;
            }
         }
      }

      // Closes a run that reaches the last quad.
      if (runStart >= 0) {
         this.addQuadRange(runStart, quadCount);
      }

      if (endQuad < 0) {
         endQuad = quadCount;
      }

      this.spriteData.add(new SpriteRenderData(sprite, this.vertexOffsets.toIntArray(), this.vertexCounts.toIntArray()));
      return endQuad;
   }

   // stores the first vertex and the vertex count of a quad range
   private void addQuadRange(int startQuad, int endQuad) {
      int rangeLength = endQuad - startQuad;
      if (rangeLength > 0) {
         // Quad indices become vertex indices: quads 3 to 5 give offset 12 and count 12.
         int startOffset = startQuad * 4;
         int lengthOffset = rangeLength * 4;
         this.vertexOffsets.add(startOffset);
         this.vertexCounts.add(lengthOffset);
      }

   }
}
