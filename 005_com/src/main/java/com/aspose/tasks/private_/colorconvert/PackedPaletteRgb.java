/*
 * Maps 3-byte pixels, read as red, green and blue, to palette indices and packs several indices
 * into each destination byte, filling the most significant bits first. The starting shift comes
 * from PackedPixelConverter.convertLine. The byte being filled is kept in pendingByte until it is
 * full or the row ends.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.codec.ColorTable;

class PackedPaletteRgb extends PackedPixelConverter {
    /**
     * Byte being filled with indices; it is written out and reset to 0 whenever it fills or a row
     * ends, so nothing carries over from one row to the next.
     */
    private byte pendingByte;

    public PackedPaletteRgb(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride, ColorTable destinationPalette, int fallbackIndex) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride, destinationPalette, fallbackIndex); }

    @Override
    protected void convertPacked(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize, int startShift) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            int shift = startShift;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                byte red = source[position++];
                byte green = source[position++];
                byte blue = source[position++];
                // Alpha is fixed at 0xFF because these source pixels carry no alpha byte.
                int argb = 0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
                int paletteIndex = this.palette.lookup(argb);
                // An index above maxIndex would not fit in destinationBitsPerPixel bits, so
                // fallbackIndex is used in its place.
                if (paletteIndex > this.maxIndex)
                    paletteIndex = this.fallbackIndex;
                this.pendingByte = (byte)(this.pendingByte & 0xFF | (byte)paletteIndex << shift & 0xFF);
                shift -= this.destinationBitsPerPixel;
                // Example at 4 bits per pixel: index 5 at shift 4 and then index 3 at shift 0 give
                // 0x53, and shift drops to -4, so the byte is stored and shift returns to
                // firstShift; a row that ends mid-byte stores it with the unfilled low bits left
                // at 0.
                if (shift < 0 || x + 1 == pixelCount) {
                    shift = this.firstShift;
                    destination[destIndex++] = this.pendingByte;
                    this.pendingByte = 0;
                }
            }
        }
    }
}
