/*
 * Maps each packed RGB pixel to a one-byte index. Each channel is sorted into one of eleven uneven
 * buckets, and the three bucket numbers are looked up in an 11×11×11 table. transformPixel splits
 * the pixel, cubeIndex quantizes each channel through quantizeChannel and indexes cubeTable by
 * red, green, then blue, and writePixel stores the result as a single byte. copyRows works
 * separately from that path: it copies a rectangular block of a one-byte-per-pixel source buffer
 * into the target row by row, using the origin, block size and padding fields of the base reader.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import java.awt.image.DataBufferByte;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;

public class PaletteCubeConverter extends PixelReaderBase {
   /**
    * Lower bounds of the eleven channel buckets. They run 0–31, 32–79 and 80–111, then seven
    * buckets of 16 values each, and finally 224–255. quantizeChannel relies on these bounds
    * ascending and starting at 0.
    */
   private static final int[] channelBounds = new int[]{0, 32, 80, 112, 128, 144, 160, 176, 192, 208, 224};
   // Palette lookup rows, one per quantized red and green bucket; each row is indexed by the blue bucket.
   private static final int[] red0Green0 = new int[]{0, 41, 42, 4, 4, 43, 43, 44, 44, 44, 12};
   /**
    * Every row has eleven entries, one per blue bucket, so each row must stay as long as
    * channelBounds; a shorter row would be indexed past its end for the highest blue buckets.
    */
   private static final int[] red0Green1 = new int[]{46, 47, 48, 48, 49, 49, 49, 50, 50, 50, 51};
   private static final int[] red0Green2 = new int[]{52, 53, 54, 54, 55, 55, 55, 56, 56, 56, 57};
   private static final int[] red0Green3 = new int[]{2, 53, 54, 6, 6, 55, 55, 56, 56, 56, 57};
   private static final int[] red0Green4 = new int[]{2, 59, 60, 6, 6, 61, 61, 62, 62, 62, 63};
   private static final int[] red0Green5 = new int[]{58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
   /**
    * Some rows repeat the contents of a neighbouring row, as this one does the row above. Each is
    * still a distinct array, so changing an entry affects only the single red and green bucket
    * pair that row belongs to.
    */
   private static final int[] red0Green6 = new int[]{58, 59, 60, 60, 61, 61, 61, 62, 62, 62, 63};
   private static final int[] red0Green7 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
   private static final int[] red0Green8 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
   private static final int[] red0Green9 = new int[]{64, 65, 66, 66, 67, 67, 67, 68, 68, 68, 69};
   private static final int[] red0Green10 = new int[]{10, 71, 72, 72, 73, 73, 73, 74, 74, 74, 14};
   private static final int[] red1Green0 = new int[]{76, 77, 78, 78, 79, 79, 79, 80, 80, 80, 81};
   private static final int[] red1Green1 = new int[]{82, 83, 84, 84, 85, 85, 85, 86, 86, 86, 87};
   private static final int[] red1Green2 = new int[]{88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
   private static final int[] red1Green3 = new int[]{88, 89, 90, 90, 91, 91, 91, 92, 92, 92, 93};
   private static final int[] red1Green4 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
   private static final int[] red1Green5 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
   private static final int[] red1Green6 = new int[]{94, 95, 96, 96, 97, 97, 97, 98, 98, 98, 99};
   private static final int[] red1Green7 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
   private static final int[] red1Green8 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
   private static final int[] red1Green9 = new int[]{100, 101, 102, 102, 103, 103, 103, 104, 104, 104, 105};
   private static final int[] red1Green10 = new int[]{106, 107, 108, 108, 109, 109, 109, 110, 110, 110, 111};
   private static final int[] red2Green0 = new int[]{112, 113, 114, 114, 115, 115, 115, 116, 116, 116, 117};
   private static final int[] red2Green1 = new int[]{118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
   private static final int[] red2Green2 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
   private static final int[] red2Green3 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
   private static final int[] red2Green4 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
   private static final int[] red2Green5 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
   private static final int[] red2Green6 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
   private static final int[] red2Green7 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
   private static final int[] red2Green8 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
   private static final int[] red2Green9 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
   private static final int[] red2Green10 = new int[]{142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
   /**
    * This row differs from red2Green0, the same green bucket in the neighbouring red slice, only
    * at blue buckets 0, 3 and 4.
    */
   private static final int[] red3Green0 = new int[]{1, 113, 114, 5, 5, 115, 115, 116, 116, 116, 117};
   private static final int[] red3Green1 = new int[]{118, 119, 120, 120, 121, 121, 121, 122, 122, 122, 123};
   private static final int[] red3Green2 = new int[]{124, 125, 126, 126, 127, 127, 127, 128, 128, 128, 129};
   private static final int[] red3Green3 = new int[]{3, 125, 126, 7, 7, 127, 127, 128, 128, 128, 129};
   private static final int[] red3Green4 = new int[]{3, 131, 132, 7, 7, 133, 133, 134, 134, 134, 135};
   private static final int[] red3Green5 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
   private static final int[] red3Green6 = new int[]{130, 131, 132, 132, 133, 133, 133, 134, 134, 134, 135};
   private static final int[] red3Green7 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
   private static final int[] red3Green8 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
   private static final int[] red3Green9 = new int[]{136, 137, 138, 138, 139, 139, 139, 140, 140, 140, 141};
   private static final int[] red3Green10 = new int[]{142, 143, 144, 144, 145, 145, 145, 146, 146, 146, 147};
   private static final int[] red4Green0 = new int[]{1, 149, 150, 5, 5, 151, 151, 152, 152, 152, 153};
   private static final int[] red4Green1 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
   private static final int[] red4Green2 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
   private static final int[] red4Green3 = new int[]{3, 161, 162, 7, 7, 163, 163, 164, 164, 164, 165};
   private static final int[] red4Green4 = new int[]{3, 167, 168, 7, 7, 169, 169, 170, 170, 170, 171};
   private static final int[] red4Green5 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red4Green6 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red4Green7 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red4Green8 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red4Green9 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red4Green10 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
   private static final int[] red5Green0 = new int[]{148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
   private static final int[] red5Green1 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
   private static final int[] red5Green2 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
   private static final int[] red5Green3 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
   private static final int[] red5Green4 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red5Green5 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red5Green6 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red5Green7 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red5Green8 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red5Green9 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red5Green10 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
   private static final int[] red6Green0 = new int[]{148, 149, 150, 150, 151, 151, 151, 152, 152, 152, 153};
   private static final int[] red6Green1 = new int[]{154, 155, 156, 156, 157, 157, 157, 158, 158, 158, 159};
   private static final int[] red6Green2 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
   private static final int[] red6Green3 = new int[]{160, 161, 162, 162, 163, 163, 163, 164, 164, 164, 165};
   private static final int[] red6Green4 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red6Green5 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   private static final int[] red6Green6 = new int[]{166, 167, 168, 168, 169, 169, 169, 170, 170, 170, 171};
   /**
    * This row differs from red5Green7 only at blue bucket 7.
    */
   private static final int[] red6Green7 = new int[]{172, 173, 174, 174, 175, 175, 175, 8, 176, 176, 177};
   private static final int[] red6Green8 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red6Green9 = new int[]{172, 173, 174, 174, 175, 175, 175, 176, 176, 176, 177};
   private static final int[] red6Green10 = new int[]{178, 179, 180, 180, 181, 181, 181, 182, 182, 182, 183};
   private static final int[] red7Green0 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
   private static final int[] red7Green1 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
   private static final int[] red7Green2 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
   private static final int[] red7Green3 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
   private static final int[] red7Green4 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red7Green5 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red7Green6 = new int[]{202, 203, 204, 204, 205, 205, 205, 8, 206, 206, 207};
   /**
    * Blue buckets 6 through 8 here all hold the entry 8, whereas red7Green8 has it only at bucket
    * 7.
    */
   private static final int[] red7Green7 = new int[]{208, 209, 210, 210, 211, 211, 8, 8, 8, 212, 213};
   private static final int[] red7Green8 = new int[]{208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
   private static final int[] red7Green9 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
   private static final int[] red7Green10 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
   private static final int[] red8Green0 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
   private static final int[] red8Green1 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
   private static final int[] red8Green2 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
   private static final int[] red8Green3 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
   private static final int[] red8Green4 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red8Green5 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red8Green6 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red8Green7 = new int[]{208, 209, 210, 210, 211, 211, 211, 8, 212, 212, 213};
   private static final int[] red8Green8 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
   private static final int[] red8Green9 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
   private static final int[] red8Green10 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
   private static final int[] red9Green0 = new int[]{184, 185, 186, 186, 187, 187, 187, 188, 188, 188, 189};
   private static final int[] red9Green1 = new int[]{190, 191, 192, 192, 193, 193, 193, 194, 194, 194, 195};
   private static final int[] red9Green2 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
   private static final int[] red9Green3 = new int[]{196, 197, 198, 198, 199, 199, 199, 200, 200, 200, 201};
   private static final int[] red9Green4 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red9Green5 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red9Green6 = new int[]{202, 203, 204, 204, 205, 205, 205, 206, 206, 206, 207};
   private static final int[] red9Green7 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
   private static final int[] red9Green8 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
   private static final int[] red9Green9 = new int[]{208, 209, 210, 210, 211, 211, 211, 212, 212, 212, 213};
   private static final int[] red9Green10 = new int[]{214, 215, 216, 216, 217, 217, 217, 218, 218, 218, 219};
   private static final int[] red10Green0 = new int[]{9, 221, 222, 222, 223, 223, 223, 224, 224, 224, 13};
   private static final int[] red10Green1 = new int[]{226, 227, 228, 228, 229, 229, 229, 230, 230, 230, 231};
   private static final int[] red10Green2 = new int[]{232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
   private static final int[] red10Green3 = new int[]{232, 233, 234, 234, 235, 235, 235, 236, 236, 236, 237};
   private static final int[] red10Green4 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
   private static final int[] red10Green5 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
   private static final int[] red10Green6 = new int[]{238, 239, 240, 240, 241, 241, 241, 242, 242, 242, 243};
   private static final int[] red10Green7 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
   private static final int[] red10Green8 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
   private static final int[] red10Green9 = new int[]{244, 245, 246, 246, 247, 247, 247, 248, 248, 248, 249};
   private static final int[] red10Green10 = new int[]{11, 251, 252, 252, 253, 253, 253, 254, 254, 254, 15};
   /**
    * Each slice gathers the eleven rows of one red bucket, and the position of a row within the
    * slice is its green bucket number.
    */
   private static final int[][] redSlice0 = new int[][]{red0Green0, red0Green1, red0Green2, red0Green3, red0Green4, red0Green5, red0Green6, red0Green7, red0Green8, red0Green9, red0Green10};
   private static final int[][] redSlice1 = new int[][]{red1Green0, red1Green1, red1Green2, red1Green3, red1Green4, red1Green5, red1Green6, red1Green7, red1Green8, red1Green9, red1Green10};
   private static final int[][] redSlice2 = new int[][]{red2Green0, red2Green1, red2Green2, red2Green3, red2Green4, red2Green5, red2Green6, red2Green7, red2Green8, red2Green9, red2Green10};
   private static final int[][] redSlice3 = new int[][]{red3Green0, red3Green1, red3Green2, red3Green3, red3Green4, red3Green5, red3Green6, red3Green7, red3Green8, red3Green9, red3Green10};
   private static final int[][] redSlice4 = new int[][]{red4Green0, red4Green1, red4Green2, red4Green3, red4Green4, red4Green5, red4Green6, red4Green7, red4Green8, red4Green9, red4Green10};
   private static final int[][] redSlice5 = new int[][]{red5Green0, red5Green1, red5Green2, red5Green3, red5Green4, red5Green5, red5Green6, red5Green7, red5Green8, red5Green9, red5Green10};
   private static final int[][] redSlice6 = new int[][]{red6Green0, red6Green1, red6Green2, red6Green3, red6Green4, red6Green5, red6Green6, red6Green7, red6Green8, red6Green9, red6Green10};
   private static final int[][] redSlice7 = new int[][]{red7Green0, red7Green1, red7Green2, red7Green3, red7Green4, red7Green5, red7Green6, red7Green7, red7Green8, red7Green9, red7Green10};
   private static final int[][] redSlice8 = new int[][]{red8Green0, red8Green1, red8Green2, red8Green3, red8Green4, red8Green5, red8Green6, red8Green7, red8Green8, red8Green9, red8Green10};
   private static final int[][] redSlice9 = new int[][]{red9Green0, red9Green1, red9Green2, red9Green3, red9Green4, red9Green5, red9Green6, red9Green7, red9Green8, red9Green9, red9Green10};
   private static final int[][] redSlice10 = new int[][]{red10Green0, red10Green1, red10Green2, red10Green3, red10Green4, red10Green5, red10Green6, red10Green7, red10Green8, red10Green9, red10Green10};
   /**
    * Indexed as cubeTable[red][green][blue] by bucket number. Every entry lies between 0 and 254,
    * so each fits the single byte that writePixel stores.
    */
   private static final int[][][] cubeTable = new int[][][]{redSlice0, redSlice1, redSlice2, redSlice3, redSlice4, redSlice5, redSlice6, redSlice7, redSlice8, redSlice9, redSlice10};

   /**
    * Passes the bitmap and image info to the base reader. The cube table is static and shared by
    * all instances, so construction builds nothing itself.
    */
   public PaletteCubeConverter(com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap rasterBitmap, ImageInfo imageInfo) {
      super(rasterBitmap, imageInfo);
   }

   @Override
   protected void copyRows(byte[] target) {
      // The cast requires a byte-backed data buffer, which is then addressed at one byte per
      // pixel; any other buffer type fails with ClassCastException.
      byte[] source = ((DataBufferByte)this.getDataBuffer3()).getData();
      int width = this.getBufferedImage().getWidth();
      int blockWidth = this.blockWidth;
      // Start of the block in the source at one byte per pixel; for a width of 100 and an origin
      // of (10, 2), copying begins at byte 210.
      int sourceOffset = this.originX + this.originY * width;
      int targetOffset = 0;

      for (int row = 0; row < this.blockHeight; ++row) {
         // Copies one block row's raw bytes unchanged; this path does not pass through
         // transformPixel or the cube table.
         System.arraycopy(source, sourceOffset, target, targetOffset, blockWidth);
         // Source rows are a full image width apart, so the next row in the example starts at byte
         // 310.
         sourceOffset += width;
         // Target rows are blockWidth plus padding bytes apart, and the padding bytes after each
         // row are left untouched; with blockWidth 8 and padding 4, rows start at 0, 12, 24 and so
         // on.
         targetOffset += this.padding + blockWidth;
      }

   }

   /**
    * Stores only the low eight bits of the value. Every cube index fits, though entries above 127
    * become negative Java bytes with the same bit pattern.
    */
   @Override
   protected void writePixel(int pixel, ByteCursor output) {
      output.put((byte)pixel);
   }

   /**
    * Takes red from bits 16–23, green from bits 8–15 and blue from bits 0–7, ignoring the top
    * byte. The masks keep each channel within 0–255, so quantizeChannel never sees a negative
    * value.
    */
   @Override
   protected int transformPixel(int pixel) {
      return cubeIndex(pixel >> 16 & 255, pixel >> 8 & 255, pixel & 255);
   }

   /**
    * For red 255, green 128 and blue 64 the buckets are 10, 4 and 1, which selects
    * cubeTable[10][4][1], the entry 239 in red10Green4.
    */
   private int cubeIndex(int red, int green, int blue) {
      return cubeTable[quantizeChannel(red)][quantizeChannel(green)][quantizeChannel(blue)];
   }

   // Returns the index of the last bound that does not exceed the value.
   private int quantizeChannel(int value) {
      // Scans the bounds linearly from the start, making at most eleven comparisons per call.
      int index = 0;

      while(true) {
         // Reached only when the value is at least the last bound of 224, so every value from 224
         // to 255 falls into bucket 10.
         if (index >= channelBounds.length) {
            return channelBounds.length - 1;
         }

         // Stops at the first bound greater than the value; 128 stops at 144 (index 5) and 64
         // stops at 80 (index 2).
         if (value < channelBounds[index]) {
            break;
         }

         ++index;
      }

      // Steps back to the bucket whose bound was passed, turning 5 into 4 and 2 into 1. A value of
      // 0 stops at index 1 and yields 0. Only a negative value, which transformPixel's masking
      // rules out, could produce -1.
      return index - 1;
   }
}
