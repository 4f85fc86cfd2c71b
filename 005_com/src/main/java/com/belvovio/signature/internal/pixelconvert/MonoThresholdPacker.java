/*
 * Packs 3-byte color pixels into sub-byte palette indices. Each pixel is looked up in the
 * destination palette, and indices above maxValue_Inline are replaced by the transparent index.
 * The indices are shifted into a shared byte that is written out when full or at row end.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

class MonoThresholdPacker extends IndexedPackBase {
    /**
     * Collects the bits of the destination byte being built. It is cleared after each write and
     * kept on the object between calls.
     */
    private byte scratchByte;

    public MonoThresholdPacker(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat,
                               Rectangle2 sourceRect, PixelFormat destinationPixelFormat,
                               int destinationLineSize, PaletteReader destinationPalette_Inline, int maxValue_Inline) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat, destinationLineSize, destinationPalette_Inline, maxValue_Inline);
    }

    @Override
    protected void packIndexedRow(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows,
                                  byte[] destination, int destinationStartLine, int destinationLineSize, int destinationXOffset) {
        for (int y = 0; y < rows; y++) {
            int scrLine = sourceStartLine + y * srcLineSize;
            int dstLine = destinationStartLine + y * destinationLineSize;
            int bitOffset = destinationXOffset;
            int srcPos = scrLine;
            for (int x = 0; x < pixelsWidth; x++) {
                // The three source bytes form one value: the first byte goes in bits 16-23, the
                // last in bits 0-7, and the top byte is 0xFF.
                int value = 0xff000000 | ((source[srcPos++] & 0xff) << 16) | ((source[srcPos++] & 0xff) << 8) | ((source[srcPos++] & 0xff));

                int paletteIndex = destinationPalette.getValue(value);
                if (paletteIndex > maxValue_Inline) {
                    paletteIndex = transparentPixelIndex;
                }
                scratchByte |= ((byte) (paletteIndex << bitOffset)) & 0xff;

                bitOffset -= destBitsPerPixel;
                // With 1 bit per pixel and a start offset of 7, pixels fill bits 7 down to 0, and
                // after the eighth pixel bitOffset reaches -1 and the byte is written. A row of 10
                // pixels writes its second byte after the tenth pixel.
                if (bitOffset < 0 || x + 1 == pixelsWidth) {
                    bitOffset = destXOffset;

                    destination[dstLine++] = scratchByte;
                    scratchByte = 0x00;
                }
            }
        }
    }
}
