/*
 * Holds four 256-entry chroma tables indexed by a Cb or Cr byte, built once at class load with
 * 13-bit fixed-point coefficients.
 */
package com.aspose.tasks.private_.imaging3;

public class YccTables {
   public static int[] cbToB;
   public static int[] crToR;
   public static int[] cbToG;
   public static int[] crToG;

   // Converts a coefficient to 13-bit fixed point.
   private static int toFixed(double value) {
      return (int)(value * 8192.0D + 0.5D);
   }

   private static void initTables() {
      crToR = new int[256];
      cbToB = new int[256];
      crToG = new int[256];
      cbToG = new int[256];
      int offset = -128;

      for(int index = 0; index <= 255; ++index) {
         // Red and blue entries are rounded and shifted down to whole offsets. For Cr 255 the
         // result is (11485 × 127 + 4096) >> 13 = 178.
         crToR[index] = toFixed(1.402D) * offset + 4096 >> 13;
         cbToB[index] = toFixed(1.772D) * offset + 4096 >> 13;
         // Green entries stay scaled by 8192, and only cbToG carries the rounding bias, so a
         // caller adds both and shifts once.
         crToG[index] = -toFixed(0.71414D) * offset;
         cbToG[index] = -toFixed(0.34414D) * offset + 4096;
         ++offset;
      }

   }

   static {
      initTables();
   }
}
