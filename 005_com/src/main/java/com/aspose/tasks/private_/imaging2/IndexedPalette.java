/*
 * Fixed color table of ARGB entries that answers nearest-color queries. Construction picks a plain
 * PaletteLookup when every entry is fully opaque and a TransparentPaletteLookup otherwise; lookup
 * delegates to it, while size, table and lookupIndex read the entries array directly.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.palette.ArrayUtils;
import com.aspose.tasks.private_.palette.TransparentPaletteLookup;

public final class IndexedPalette implements ColorTable {
   private int[] entries;
   private PaletteLookup lookup;
   private boolean hasAlpha;

   public IndexedPalette(final int[] entries, boolean hasAlpha) {
      setEntries(entries, hasAlpha);
   }

   public IndexedPalette(final int[] entries) {
      this(entries, false);
   }

   /**
    * A null array fails in the loop and an empty one in the PaletteLookup constructor. The array
    * is stored by reference, so later edits by the caller show up in table and lookupIndex.
    */
   private void setEntries(final int[] entries, boolean hasAlpha) {
      boolean allOpaque = true;

      for(int argb : entries) {
         // For 0x80FFFFFF the alpha is 0x80, so the scan stops and the transparent lookup is
         // chosen.
         int alpha = argb >> 24 & 255;
         if (alpha != 255) {
            allOpaque = false;
            break;
         }
      }

      lookup = allOpaque ? new PaletteLookup(entries) : new TransparentPaletteLookup(entries);
      this.entries = entries;
      this.hasAlpha = hasAlpha;
   }

   @Override
   public int size() {
      return this.entries.length;
   }

   @Override
   public int[] table() {
      int[] result = ArrayUtils.createIntArray(this.entries.length);
      System.arraycopy(this.entries, 0, result, 0, this.entries.length);
      return result;
   }

   @Override
   public boolean isReady() {
      return hasAlpha;
   }

   @Override
   public int lookup(int argb) {
      return lookup.findNearest(argb);
   }

   @Override
   public int lookupIndex(int index) {
      if (index >= this.entries.length || index < 0) {
         throw new ArgumentOutOfRangeException2("index", "The specified index lies out of the entries length.");
      } else {
         return this.entries[index];
      }
   }
}
