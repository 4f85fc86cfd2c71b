/*
 * Static helpers that build opaque colors and convert or pack 8-bit channels into 32-bit ARGB
 * integers.
 */
package com.aspose.tasks.private_.imaging2;

import java.awt.Color;

public class ColorUtils {
   private static int cachedValue = 0;

   public static int getCachedValue() {
      return cachedValue;
   }

   public static Color toColor(int r, int g, int b) {
      return new Color(r, g, b, 255);
   }

   public static int toArgb(Color color) {
      return color.getRGB();
   }

   /**
    * Each channel is masked to 8 bits before shifting, so packArgb(255, 1, 2, 3) gives 0xFF010203
    * and out-of-range values wrap.
    */
   public static int packArgb(int a, int r, int g, int b) {
      return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255) << 0;
   }

   public static int packRgb(int r, int g, int b) {
      return packArgb(255, r, g, b);
   }
}
