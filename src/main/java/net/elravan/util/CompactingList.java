/*
 * Wraps an ArrayList that may hold nulls and keeps a running count of its non-null entries, which
 * each mutator adjusts. compact() compares that count with the list size to decide whether to
 * squeeze the nulls out, so the count must stay in step with the list; it is never recomputed from
 * the list.
 */
package net.elravan.util;

import java.util.ArrayList;

public class CompactingList {
   private ArrayList list = null;
   private int initialCapacity = 0;
   private float loadFactor = 1.0F;
   private int nonNullCount = 0;

   public CompactingList() {
      this(10, 0.75F);
   }

   public CompactingList(int initCap) {
      this(initCap, 0.75F);
   }

   /**
    * initCap also sets the size at or below which compact() leaves the list alone.
    */
   public CompactingList(int initCap, float loadFact) {
      this.list = new ArrayList(initCap);
      this.initialCapacity = initCap;
      this.loadFactor = loadFact;
   }

   public void add(int index, Object element) {
      if (element != null) {
         ++this.nonNullCount;
      }

      this.list.add(index, element);
   }

   public boolean add(Object element) {
      if (element != null) {
         ++this.nonNullCount;
      }

      return this.list.add(element);
   }

   public Object set(int index, Object element) {
      Object object = this.list.set(index, element);
      // The check is by reference, so replacing an entry with the same object, or null with null,
      // leaves the count unchanged.
      if (element != object) {
         if (object == null) {
            ++this.nonNullCount;
         }

         if (element == null) {
            --this.nonNullCount;
         }
      }

      return object;
   }

   public Object remove(int index) {
      Object object = this.list.remove(index);
      if (object != null) {
         --this.nonNullCount;
      }

      return object;
   }

   public void clear() {
      this.list.clear();
      this.nonNullCount = 0;
   }

   // Drops the null entries once the list has grown past its initial capacity
   // and the share of non-null entries is not above the load factor.
   public void compact() {
      if (this.nonNullCount <= 0 && this.list.size() <= 0) {
         this.clear();
      } else {
         if (this.list.size() > this.initialCapacity) {
            // With capacity 10 and load factor 0.75, 20 entries of which 12 are non-null give 0.6,
            // so the list shrinks to 12; 16 non-null give 0.8 and nothing changes.
            float f = this.nonNullCount * 1.0F / this.list.size();
            if (f > this.loadFactor) {
               return;
            }

            // i is the next slot to fill, so non-null entries slide down in order: [a, null, b]
            // becomes [a, b, b] before the tail is cut.
            int i = 0;

            int k;
            for(k = 0; k < this.list.size(); ++k) {
               Object object = this.list.get(k);
               if (object != null) {
                  if (k != i) {
                     this.list.set(i, object);
                  }

                  ++i;
               }
            }

            // Removing from the end avoids shifting elements; the count stays correct because only
            // null slots are lost.
            for(k = this.list.size() - 1; k >= i; --k) {
               this.list.remove(k);
            }
         }

      }
   }

   public boolean contains(Object elem) {
      return this.list.contains(elem);
   }

   public Object get(int index) {
      return this.list.get(index);
   }

   public boolean isEmpty() {
      return this.list.isEmpty();
   }

   public int size() {
      return this.list.size();
   }

   public int getNonNullCount() {
      return this.nonNullCount;
   }
}
