/*
 * Maps an ARGB color to the index of a close palette entry through an eight-level octree keyed on
 * the RGB bits. The constructor inserts every entry into each node along its path, nearestIndex
 * descends along the query's bits to the deepest existing node, and only that node's entries are
 * compared by summed channel distance. Alpha takes no part in either step.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.converters.ArrayConverter;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

import java.util.Iterator;

public class PaletteLookup {
   private final PaletteTree tree;

   public PaletteLookup(int[] entries) {
      if (entries == null) {
         throw new ArgumentNullException2("entries");
      } else if (entries.length == 0) {
         throw new ArgumentOutOfRangeException2("entries", "At least one palette entry should be specified.");
      } else {
         tree = new PaletteTree();
         tree.addEntries(entries);
      }
   }

   public int findNearest(int argb) {
      return tree.nearestIndex(argb);
   }

   private static class PaletteTree {
      private final PaletteNode root;

      public PaletteTree() {
         root = new PaletteNode();
      }

      public void addEntries(int[] entries) {
         for(int i = 0; i < entries.length; ++i) {
            root.insert(entries[i], i, 0);
         }

      }

      /**
       * Distance is the sum of absolute red, green and blue differences, and ties keep the entry
       * the iterator reaches first. Example: palette black and white, query 0xFF404040; the red
       * top bit is clear, so the search enters black's branch, finds no child 7 at depth one and
       * returns a bucket holding only black, giving index 0.
       */
      public int nearestIndex(int argb) {
         final int r = argb >> 16 & 255;
         final int g = argb >> 8 & 255;
         final int b = argb & 255;
         HashIntMap<Integer, Integer> items = root.bucketFor(argb, 0);
         // The largest possible sum is 3 × 255 = 765, so any entry beats this start; every
         // reachable node holds at least one entry, so the -1 is always replaced.
         int difference = 768;
         int nearestIndex = -1;
         Iterator iterator = items.entryIterator();

         try {
            while(iterator.hasNext()) {
               Pair<Integer, Integer> entry = (Pair)iterator.next();
               int localDifference = MathHelper.abs(r - ((Integer)entry.getValue() >> 16 & 255)) + MathHelper.abs(g - ((Integer)entry.getValue() >> 8 & 255)) + MathHelper.abs(b - ((Integer)entry.getValue() & 255));
               if (localDifference < difference) {
                  difference = localDifference;
                  nearestIndex = (Integer)entry.getKey();
               }
            }
         } finally {
            // Releases the iterator when it is disposable, even if the loop throws.
            if (ArrayConverter.isInstanceOf(iterator, DisposableIterator.class)) {
               ((DisposableIterator)iterator).dispose();
            }

         }

         return nearestIndex;
      }

      /**
       * Each node keeps every entry whose leading bits match its path, keyed by palette index,
       * plus up to eight children; nodes at depth 8 get none.
       */
      private static class PaletteNode {
         /**
          * Masks run from the most to the least significant bit; Byte.MIN_VALUE masked with 255 is
          * 128.
          */
         private static final byte[] bitMasks = new byte[]{Byte.MIN_VALUE, 64, 32, 16, 8, 4, 2, 1};
         private final HashIntMap<Integer, Integer> colorIndices;
         private final PaletteNode[] children;

         public PaletteNode() {
            colorIndices = new HashIntMap<Integer, Integer>();
            children = new PaletteNode[8];
         }

         public void insert(int argb, int index, int offset) {
            // Duplicate colors stay distinct because the key is the palette index.
            colorIndices.addEntry(index, argb);
            if (offset < 8) {
               int branchIndex = childIndex(argb, offset);
               if (children[branchIndex] == null) {
                  children[branchIndex] = new PaletteNode();
               }

               children[branchIndex].insert(argb, index, offset + 1);
            }

         }

         /**
          * Stops at the first missing child, returning the entries that share the longest bit
          * prefix with the query.
          */
         public HashIntMap<Integer, Integer> bucketFor(int argb, int offset) {
            HashIntMap<Integer, Integer> result = colorIndices;
            if (offset < 8) {
               int branchIndex = childIndex(argb, offset);
               if (children[branchIndex] != null) {
                  result = children[branchIndex].bucketFor(argb, offset + 1);
               }
            }

            return result;
         }

         // one bit each of red, green and blue at the given depth selects the child
         private static int childIndex(int argb, int offset) {
            int branchIndex = 0;
            // For red 0x80, green 0 and blue 0 at depth 0 the mask is 128, so only the red test
            // passes and the child is 4.
            branchIndex |= (argb >> 16 & bitMasks[offset] & 255) == (bitMasks[offset] & 255) ? 4 : 0;
            branchIndex |= (argb >> 8 & bitMasks[offset] & 255) == (bitMasks[offset] & 255) ? 2 : 0;
            branchIndex |= (argb & bitMasks[offset] & 255) == (bitMasks[offset] & 255) ? 1 : 0;
            return branchIndex;
         }
      }
   }
}
