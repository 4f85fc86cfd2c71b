/*
 * Maps 16-bit 5-5-5 pixels to palette indices and packs several indices into each destination
 * byte. Each pixel is widened to opaque ARGB, looked up through destinationPalette, and its index
 * is OR-ed into pendingByte from the high bits down; the byte is stored when it fills or the row
 * ends.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

/**
 * Writer for indexed format from Rgb555.
 */
public class Rgb555PaletteQuantizer extends IndexedPackBase {
    /**
     * Byte being assembled; reset to 0 after every store, and since the last pixel of a row always
     * stores, nothing carries into the next row.
     */
    private byte pendingByte;

    public Rgb555PaletteQuantizer(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2
            rect, PixelFormat destinationFormat, int bytesPerDestRow, PaletteReader destionationPalette, int
                                          fallbackIndex) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow
                , destionationPalette, fallbackIndex);
    }

    @Override
    protected void packIndexedRow(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] bytes
            , int destOffset, int bytesPerDestRow, int bitToReplace) {
        for (int row = 0; row < pixelIndex; row++) {
            int i = offset + this.srcLineSize * row;
            int j = row * bytesPerDestRow + destOffset;

            // bitToReplace is the startBit computed by the base convertRows, so the first pixel
            // can land mid-byte; later bytes start at startBitOffset.
            int k = bitToReplace;
            for (int x = 0; x < rowIndex; x++) {
                int s = x * this.bytesPerPixel;
                // Little-endian word read at a stride of bytesPerPixel.
                int rgb555 = (pixels[(i + s)] & 0xFF) | ((pixels[(i + s + 1)] & 0xFF) << 8);
                // Scales 0..31 back to 0..255 with rounding; 31 gives 255.
                int r = (int) (8.225806451612904D * ((rgb555 & 0x7C00) >> 10) + 0.5D);
                int g = (int) (8.225806451612904D * ((rgb555 & 0x3E0) >> 5) + 0.5D);
                int b = (int) (8.225806451612904D * (rgb555 & 0x1F) + 0.5D);
                int rgb = 0xFF << 24 | r << 16 | g << 8 | b;
                int index = this.destinationPalette.getValue(rgb);
                // Indices beyond what destBitsPerPixel can hold are replaced; at 4 bits maxIndex
                // is 15, so 20 becomes fallbackIndex.
                if (index > this.maxIndex) {
                    index = this.fallbackIndex;
                }

                this.pendingByte = (byte) ((this.pendingByte & 0xFF) | (byte) (index << k) & 0xFF);
                k -= this.destBitsPerPixel;
                // With 4 bits per index and startBitOffset 4, the first index goes to bits 4-7,
                // the second to bits 0-3, then k drops to -4 and the byte is stored.
                if ((k < 0) || (x + 1 == rowIndex)) {
                    k = this.startBitOffset;
                    bytes[j++] = this.pendingByte;
                    this.pendingByte = 0;
                }
            }
        }
    }
}
