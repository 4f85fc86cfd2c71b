/*
 * Maps 4-byte pixels, read as blue, green, red and alpha, to palette indices and packs them into
 * destination bytes, most significant bits first. Each source pixel is located by its index times
 * packedRowBytes. The partly filled byte lives in pendingByte until it fills up or the row ends.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.codec.ColorTable;

public class PackedPaletteRgba extends PackedPixelConverter {
    /**
     * Accumulates packed indices; it is reset to 0 after every store, including the store at the
     * end of each row.
     */
    private byte pendingByte;

    public PackedPaletteRgba(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride, ColorTable destinationPalette, int fallbackIndex) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride, destinationPalette, fallbackIndex); }

    @Override
    protected void convertPacked(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize, int startShift) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            int shift = startShift;
            for (int x = 0; x < pixelCount; x++) {
                // Consecutive source pixels are packedRowBytes (sourceBitsPerPixel / 8) bytes
                // apart; for a 32-bit source that is 4, the same as the four bytes read below.
                int pixelIndex = x * this.packedRowBytes + rowStart;
                byte blue = source[pixelIndex++];
                byte green = source[pixelIndex++];
                byte red = source[pixelIndex++];
                byte alpha = source[pixelIndex];
                // Unlike PackedPaletteRgb, the fourth source byte goes into the top byte as alpha,
                // so it is part of the value handed to palette.lookup.
                int argb = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
                int paletteIndex = this.palette.lookup(argb);
                if (paletteIndex > this.maxIndex)
                    paletteIndex = this.fallbackIndex;
                // The & 0xFF drops any bits shifted above the top of the byte before they are ORed
                // into the byte being built.
                this.pendingByte = (byte)(this.pendingByte & 0xFF | (byte)paletteIndex << shift & 0xFF);
                shift -= this.destinationBitsPerPixel;
                // The byte is stored when the next shift would go below bit 0 or when this is the
                // row's last pixel, and the shift then restarts at firstShift.
                if (shift < 0 || x + 1 == pixelCount) {
                    shift = this.firstShift;
                    destination[destIndex++] = this.pendingByte;
                    this.pendingByte = 0;
                }
            }
        }
    }
}
