/*
 * Converts palette-indexed pixels packed several to a byte into wider destination pixels by way of
 * a 256-entry lookup table. Subclasses supply buildLookupTable, which turns the palette's expanded
 * color array into one byte array per possible source byte, holding the output for every pixel
 * packed into that byte. convertLine builds the table on first use, keeps it in cachedLookupTable,
 * and then copies slices of it for each source byte, trimming the first and last bytes of a row to
 * the bit range the row covers.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.codec.ColorTable;

public abstract class PackedPaletteConverter
  extends BitDepthConverter
{
  protected final int bytesPerEntry;
  protected final int samplesPerRow;
  protected final int pixelsPerByte;
  protected final int indexMask;
  protected final ColorTable sourcePalette;
  private byte[][] cachedLookupTable;
  
  protected PackedPaletteConverter(int bitDepth, int lineSize, int width, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationDepth, ColorTable palette)
  {
    super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    if (palette == null) {
      throw new ArgumentNullException2("sourcePalette");
    }
    this.sourcePalette = palette;
    // indexMask keeps the low sourceBitsPerPixel bits; 4 bits per pixel gives 2^4 - 1 = 15.
    this.indexMask = (((int)com.aspose.tasks.private_.decimal.MathHelper.pow(2.0D, this.sourceBitsPerPixel)) - 1);
    // 4 bits per pixel gives 2 pixels per byte and 1 bit gives 8; bytesPerEntry below is
    // destination bytes per pixel, for example 3 for 24 bits.
    this.pixelsPerByte = (8 / this.sourceBitsPerPixel);
    this.samplesPerRow = (this.destinationBitsPerPixel / this.sourceBitsPerPixel);
    this.bytesPerEntry = (this.destinationBitsPerPixel / 8);
  }
  
  @Override
  protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
  {
    // one table entry per possible source byte, holding all the pixels packed into it
    if (this.cachedLookupTable == null) {
      this.cachedLookupTable = buildLookupTable(expandBuffer(this.sourcePalette, this.sourceBitsPerPixel).table());
    }
    for (int row = 0; row < rowCount; row++)
    {
      int endBit = bitOffset + width * this.sourceBitsPerPixel;
      // Counts the source bytes the row touches: bitOffset 4 and width 3 at 4 bits per pixel give
      // endBit 16, and 15/8 - 4/8 + 1 = 2 bytes.
      int byteCount = (endBit - 1) / 8 - bitOffset / 8 + 1;
      int currentBit = bitOffset;
      // Skips the table output of pixels that lie before bitOffset in the first byte; in that
      // example 4 % 8 / 4 = 1 pixel is skipped, so copying starts bytesPerEntry bytes into the
      // entry.
      int entryOffset = bitOffset % 8 / this.sourceBitsPerPixel * this.bytesPerEntry;
      int written = 0;
      for (int byteIndex = 0; byteIndex < byteCount; byteIndex++)
      {
        byte[] entry = this.cachedLookupTable[(source[(byteIndex + this.sourceLineSize * row + sourceOffset)] & 0xFF)];
        // Pixels taken from this byte stop at the next byte boundary or at endBit; in the example
        // that is (8-4)/4 = 1 pixel from the first byte and (16-8)/4 = 2 from the second.
        int pixelCount = (com.aspose.tasks.private_.decimal.MathHelper.minInt((currentBit + 8) / 8 * 8, endBit) - currentBit) / this.sourceBitsPerPixel;
        int copyLength = pixelCount * this.bytesPerEntry;
        System.arraycopy(entry, entryOffset, destination, destinationOffset + written, copyLength);
        currentBit += pixelCount * this.sourceBitsPerPixel;
        // Only the first byte of a row can start partway into its entry.
        entryOffset = 0;
        written += copyLength;
      }
      // The destination row is found by moving destinationOffset, while the source row comes from
      // sourceLineSize * row in the index above.
      destinationOffset += destinationStride;
    }
  }
  
  protected abstract byte[][] buildLookupTable(int[] colors);
}
