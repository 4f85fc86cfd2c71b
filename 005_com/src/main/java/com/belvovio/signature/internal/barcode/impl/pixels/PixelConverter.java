/*
 * Converts a raster image into a Bitmap of Color values. convert checks the pixel format, returns
 * null for images over two million pixels, and copies the locked rows into a byte array that keeps
 * the row padding. It then dispatches on the format to one unpack method. Each unpack method
 * visits every column and row, computes the byte offset as y * stride plus the pixel width times
 * x, and sets one pixel. The palette formats first pad their palette to 2^bpp entries with white.
 */
package com.belvovio.signature.internal.barcode.impl.pixels;

import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.arrays.BitConverter;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.impl.bitmaps.Bitmap;
import com.belvovio.signature.internal.common.lib.barcode.core.color.CmykColor;
import com.belvovio.signature.internal.barcode.impl.drawing.Color;
import com.belvovio.signature.internal.barcode.impl.drawing.RasterImage;
import com.belvovio.signature.internal.barcode.impl.drawing.Rect;
import com.belvovio.signature.internal.barcode.impl.imaging.BitmapData;
import com.belvovio.signature.internal.barcode.impl.interop.Marshal;

public class PixelConverter {
   /**
    * The format check runs before the size limit, so an unsupported image throws even when it is
    * large.
    */
   public static Bitmap convert(RasterImage image) {
      int width = image.getWidth();
      int height = image.getHeight();

      if (!isSupportedFormat(image.getPixelFormat())) {
         throw new BarCodeException("Color transformation - unexpected pixel format.");
      }

      // Example: 2000 x 1000 is exactly 2,000,000 pixels and is converted, while 2000 x 1001
      // returns null.
      if (image.getWidth() * image.getHeight() > 2000000) {
         return null;
      }

      Bitmap bitmap = new Bitmap(image.getWidth(), image.getHeight());

      BitmapData data = image.lockBits(new Rect(0, 0, width, height), 1, image.getPixelFormat());
      int stride = data.getStride();
      // Rows are stride bytes apart including padding, so the copy spans the row pitch times the
      // height rather than the width times the height.
      int length = MathHelper.abs(stride) * height;
      byte[] bgrValues = new byte[length];
      Marshal.copy(data.getScan0(), bgrValues, 0, length);

      // Unpack pixels according to the source pixel format
      switch (image.getPixelFormat()) {
         case 8207:
            unpackRgba32(bgrValues, stride, width, height, bitmap);
            break;
         // Two format codes share the 5-5-5 unpacking.
         case 135173:
         case 397319:
            unpackRgb555(bgrValues, stride, width, height, bitmap);
            break;
         case 135174:
            unpackRgb565(bgrValues, stride, width, height, bitmap);
            break;
         case 137224:
            unpackBgr24(bgrValues, stride, width, height, bitmap);
            break;
         case 139273:
            unpackBgra32(bgrValues, stride, width, height, bitmap);
            break;
         case 196865:
            unpackPalette1Bit(bgrValues, stride, width, height, image.getPalette().getEntries(), bitmap);
            break;
         case 197634:
            unpackPalette4Bit(bgrValues, stride, width, height, image.getPalette().getEntries(), bitmap);
            break;
         case 198659:
            unpackPalette8Bit(bgrValues, stride, width, height, image.getPalette().getEntries(), bitmap);
            break;
         case 925707:
         case 2498570:
            unpackCmyk32(bgrValues, stride, width, height, bitmap);
            break;
         case 1052676:
            unpackGrayScale16(bgrValues, stride, width, height, bitmap);
            break;
         case 1060876:
            unpackRgb48(bgrValues, stride, width, height, bitmap);
            break;
         case 1851406:
         case 3424269:
            unpackCmyk64(bgrValues, stride, width, height, bitmap);
            break;

         // This switch and isSupportedFormat list the same fifteen codes, so a new format must be
         // added to both.
         default:
            throw new BarCodeException("Color transformation - unexpected pixel format.");
      }
      image.unlockBits(data);
      return bitmap;
   }

   /**
    * Reduces 1-bit pixels to pure black or white. Each palette entry's brightness is scaled by 255
    * and truncated, and a pixel becomes white only when its entry gives exactly 255.
    */
   private static void unpackPalette1Bit(byte[] bgrValues, int stride, int width, int height, Color[] palette, Bitmap bitmap) {
      // Each value is 1 bits, change 1 bit pixels into 32 bits pixels
      palette = resizePalette(palette, 1);
      int[] values = new int[palette.length];
      for (int i = 0; i < palette.length; i++) {
         values[i] = (int)(palette[i].getBrightness() * 255.0F);
      }

      // masks holds 0x80, 0x40 and so on down to 0x01, so masks[0] selects the leftmost pixel of a
      // byte.
      byte[] masks = new byte[8];
      byte mask = (byte)0x80;
      for (int i = 0; i < 8; i++) {
         masks[i] = mask;
         mask = (byte)((mask & 0xff) / 2);
      }

      // The table is indexed by byte value times 8 plus bit position. Example: byte 160 (0xA0) at
      // j = 2 uses index 1282 and mask 0x20, which is set, giving values[1].
      int[] mapping = new int[8 * 256];
      for (int i = 0; i < 256; i++) {
         for (int j = 0; j < 8; j++) {
            mapping[(i << 3) | j] = values[(i & (masks[j & 7] & 0xff)) == 0 ? 0 : 1];
         }
      }

      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            // x >> 3 picks the byte in the row and x & 7 picks the bit; & binds tighter than |, so
            // the index is (byte << 3) | (x & 7).
            bitmap.setPixel(x, y, mapping[((bgrValues[y * stride + (x >> 3)] & 0xff) << 3) | x & 7] == 255 ? Color.getWhite() : Color.getBlack().copy());
         }
      }
   }

   private static void unpackPalette4Bit(byte[] bgrValues, int stride, int width, int height, Color[] palette, Bitmap bitmap) {
      palette = resizePalette(palette, 4);
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            // Two pixels share a byte; even columns take the high nibble, odd columns the low nibble.
            byte pixel = bgrValues[y * stride + (x >> 1)];
            // Example: byte 0x3A gives entry 10 at odd x and entry 3 at even x.
            Color color = palette[(pixel & 0xff & 0x0F)];

            if ((x & 0x01) == 0) {
               color = palette[((pixel & 0xff) >> 4)];
            }

            bitmap.setPixel(x, y, color.copy());
         }
      }
   }

   /**
    * Each byte is a palette index; the palette is padded to 256 entries, so every byte value is in
    * range.
    */
   private static void unpackPalette8Bit(byte[] bgrValues, int stride, int width, int height, Color[] palette, Bitmap bitmap) {
      palette = resizePalette(palette, 8);
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            bitmap.setPixel(x, y, palette[bgrValues[y * stride + x] & 0xff].copy());
         }
      }
   }

   private static void unpackGrayScale16(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            // Two bytes per pixel; only the high 8 bits of the value returned by readUInt16 are
            // kept, so 0xABCD becomes gray 0xAB.
            int temp = BitConverter.readUInt16(bgrValues, y * stride + (x << 1)) & 0xffff;
            int gray = temp >> 8;
            bitmap.setPixel(x, y, Color.fromRgb(gray, gray, gray).copy());
         }
      }
   }

   private static void unpackRgb555(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            int temp = BitConverter.readUInt16(bgrValues, y * stride + (x << 1)) & 0xffff;
            // Each 5-bit field is scaled by << 3 to 0..248. Example: 0x7FFF gives 248, 248, 248.
            // The low bits are blue and become the last color argument.
            int low = (temp & 0x1f) << 3;
            // Shifting out the blue bits leaves green in the low 5 bits of rest and red above it.
            int rest = temp >> 5;
            bitmap.setPixel(x, y, Color.fromRgb((rest >> 5 & 0x1f) << 3, (rest & 0x1f) << 3, low).copy());
         }
      }
   }

   private static void unpackRgb565(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            int temp = BitConverter.readUInt16(bgrValues, y * stride + (x << 1)) & 0xffff;
            int low = (temp & 0x1f) << 3;
            int rest = temp >> 5;
            // Green has 6 bits, so it is scaled by << 2 to 0..252 and red sits 6 bits above it.
            // Example: 0xFFFF gives 248, 252, 248.
            bitmap.setPixel(x, y, Color.fromRgb((rest >> 6 & 0x1f) << 3, (rest & 0x3f) << 2, low).copy());
         }
      }
   }

   private static void unpackBgr24(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            // Three bytes per pixel, stored as blue, green, red.
            int offset = y * stride + (x + x + x);
            bitmap.setPixel(x, y, Color.fromRgb(
               bgrValues[offset + 2] & 0xFF, bgrValues[offset + 1] & 0xFF, bgrValues[offset] & 0xFF).copy());
         }
      }
   }

   /**
    * Four bytes per pixel in blue, green, red order; the fourth byte is not read, and the color is
    * passed without copy().
    */
   private static void unpackBgra32(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            int offset = y * stride + (x << 2);
            bitmap.setPixel(x, y, Color.fromRgb(
               bgrValues[offset + 2] & 0xFF, bgrValues[offset + 1] & 0xFF, bgrValues[offset] & 0xFF));
         }
      }
   }

   /**
    * The four bytes at offset are passed in storage order to CmykColor.ofCmyk, and its toRgb
    * result is stored; offset++ steps through them.
    */
   private static void unpackRgba32(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            int offset = y * stride + (x << 2);
            bitmap.setPixel(x, y, CmykColor.ofCmyk(
               bgrValues[offset++] & 0xFF, bgrValues[offset++] & 0xFF, bgrValues[offset++] & 0xFF, bgrValues[offset] & 0xFF).toRgb());
         }
      }
   }

   /**
    * The four bytes are passed to Color.fromArgb in reverse storage order, starting with the byte
    * at offset + 3.
    */
   private static void unpackCmyk32(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            int offset = y * stride + (x << 2);
            bitmap.setPixel(x, y, Color.fromArgb(
               bgrValues[offset + 3] & 0xFF, bgrValues[offset + 2] & 0xFF, bgrValues[offset + 1] & 0xFF, bgrValues[offset] & 0xFF).copy());
         }
      }
   }

   /**
    * The 16-bit values at offsets 0, 2 and 4 become the first, second and third color arguments.
    */
   private static void unpackRgb48(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            // Six bytes per pixel; the three 16-bit values are scaled down to 8 bits.
            int offset = y * stride + (x * 6);
            bitmap.setPixel(x, y, Color.fromRgb(
               (BitConverter.readUInt16(bgrValues, offset) & 0xffff) >> 8, (BitConverter.readUInt16(bgrValues, offset + 2) & 0xffff) >> 8, (BitConverter.readUInt16(bgrValues, offset + 4) & 0xffff) >> 8).copy());
         }
      }
   }

   /**
    * Eight bytes per pixel: four 16-bit values go to fromArgb from the last (offset + 6) to the
    * first, and each keeps only its high byte.
    */
   private static void unpackCmyk64(byte[] bgrValues, int stride, int width, int height, Bitmap bitmap) {
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            int offset = y * stride + (x * 8);
            bitmap.setPixel(x, y, Color.fromArgb(
               (BitConverter.readUInt16(bgrValues, offset + 6) & 0xffff) >> 8, (BitConverter.readUInt16(bgrValues, offset + 4) & 0xffff) >> 8, (BitConverter.readUInt16(bgrValues, offset + 2) & 0xffff) >> 8, (BitConverter.readUInt16(bgrValues, offset) & 0xffff) >> 8).copy());
         }
      }
   }

   private static boolean isSupportedFormat(int pixelFromat) {
      // Formats handled by convert
      return (pixelFromat == 2498570 || pixelFromat == 925707
         || pixelFromat == 137224 || pixelFromat == 397319
         || pixelFromat == 135173 || pixelFromat == 135174
         || pixelFromat == 1052676 || pixelFromat == 139273
         || pixelFromat == 196865 || pixelFromat == 3424269
         || pixelFromat == 1851406 || pixelFromat == 1060876
         || pixelFromat == 197634 || pixelFromat == 198659
         || pixelFromat == 8207);
   }

   /**
    * The palette is returned unchanged when it already has at least 2^bpp entries. Otherwise a new
    * array of exactly 2^bpp entries is built, with the missing tail filled with white and every
    * entry replaced by its copy(). Example: bpp 4 with 2 entries gives 16 entries, 14 of them
    * white.
    */
   private static Color[] resizePalette(Color[] palette, int bpp) {
      int size = (int)MathHelper.pow(2.0, bpp);
      if (palette.length < size) {
         Color[] tmpPalette = palette;
         palette = new Color[size];
         System.arraycopy(tmpPalette, 0, palette, 0, tmpPalette.length);
         for (int index = tmpPalette.length; index < palette.length; index++) {
            palette[index] = Color.getWhite();
         }

         Color[] cachedPallete = new Color[palette.length];
         for (int index = 0; index < palette.length; index++) {
            cachedPallete[index] = palette[index].copy();
         }
         palette = cachedPallete;
      }
      return palette;
   }
}
