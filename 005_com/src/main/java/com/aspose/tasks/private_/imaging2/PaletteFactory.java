/*
 * Builds opaque grayscale palettes of 16 or 256 levels, ascending from black or, when inverted,
 * descending from white.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.palette.ArrayUtils;

public class PaletteFactory {
   public static ColorTable createGray16(boolean inverted) {
      int[] entries = ArrayUtils.createIntArray(16);
      int grayValue = inverted ? 255 : 0;
      // Steps of 17 cover 0 to 255 in exactly 16 entries since 15 × 17 = 255; inverted runs 255,
      // 238 and so on down to 0.
      int increment = inverted ? -17 : 17;

      for(int i = 0; i < entries.length; ++i) {
         entries[i] = ColorUtils.toArgb(ColorUtils.toColor(grayValue, grayValue, grayValue));
         grayValue += increment;
      }

      return new IndexedPalette(entries);
   }

   public static ColorTable createGray256(boolean inverted) {
      int[] entries = ArrayUtils.createIntArray(256);
      if (inverted) {
         // Inverted entry i holds gray 255 - i, so index 0 is white and index 255 is black.
         int value = 255;
         int i = 0;

         while(true) {
            if (i >= 256) {
               return new IndexedPalette(entries);
            }

            entries[i] = ColorUtils.toArgb(ColorUtils.toColor(value, value, value));
            --value;
            ++i;
         }
      } else {
         for(int value = 0; value < 256; ++value) {
            entries[value] = ColorUtils.toArgb(ColorUtils.toColor(value, value, value));
         }

         return new IndexedPalette(entries);
      }
   }
}
