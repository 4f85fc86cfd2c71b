/*
 * Packs four-byte pixels into palette indices of destBitsPerPixel bits each, several per output
 * byte. Each pixel's bytes become an ARGB int, and destinationPalette maps that int to an index.
 * Indices above maxIndex are replaced by fallbackIndex. The index is then ORed into destByte at
 * the current bit position, with later pixels landing in lower bits.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class IndexedBitPacker extends IndexedPackBase {
    /**
     * Holds the bits gathered for the output byte in progress. It is reset to 0 after every write,
     * and each row ends with a write, so it is 0 at the start of every row.
     */
    private byte destByte;

    public IndexedBitPacker(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                            Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp, PaletteReader paletteReader, int startBitOffset) {

        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp, paletteReader, startBitOffset);
    }

    @Override
    protected void packIndexedRow(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                                  byte[] dest, int outputOffset, int outputStride, int startBitOffset) {
        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            final int opos = row * outputStride + outputOffset;
            int outputPos = opos;

            byte originB;
            byte originG;
            byte originR;
            byte originA;

            int color;

            // Each row restarts at startBitOffset; after a flush, later bytes in the same row
            // start at initialBitOffset.
            int mask = startBitOffset;
            for (int col = 0; col < width; col++) {
                int cur = pos + col * bytesPerPixel;
                originB = sourcePixels[cur++];
                originG = sourcePixels[cur++];
                originR = sourcePixels[cur++];
                originA = sourcePixels[cur];
                color = originB & 255 | (originG & 255) << 8 | (originR & 255) << 16 | (originA & 255) << 24;

                int index = destinationPalette.getValue(color);

                if (index > maxIndex) {
                    index = fallbackIndex;
                }

                destByte = (byte) (((destByte & 255) | (((byte) (index << mask)) & 255)));

                // Example: with destBitsPerPixel 4 and the mask at 4, the first index lands in
                // bits 4-7 and the second in bits 0-3. The mask then drops to -4 and the byte is
                // written.
                mask -= destBitsPerPixel;

                // flush the packed byte when it is full or the row ends
                if (mask < 0 || col + 1 == width) {
                    mask = initialBitOffset;
                    dest[outputPos++] = destByte;
                    destByte = 0;
                }
            }
        }
    }
}
