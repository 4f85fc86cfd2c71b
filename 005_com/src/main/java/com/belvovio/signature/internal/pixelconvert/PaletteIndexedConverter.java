/*
 * Base for converters whose source pixels are palette indices packed several to a byte. The first
 * convertRows call has the subclass build a 256-entry table mapping every possible source byte to
 * the output bytes of all the pixels it packs. Each row is then produced by copying slices of
 * those entries, trimmed at the first and last byte to the requested bit span.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public abstract class PaletteIndexedConverter extends PixelConverter {
    protected final PaletteReader palette;
    protected final int indexMask;
    protected final int pixelsPerByte;
    protected final int indexGroupWidth;
    protected final int bytesPerGroup;
    private byte[][] paletteTable;

    protected PaletteIndexedConverter(int width, int height, int sourceLineSize, PixelFormat sourcePixelFormat,
                                      Rectangle2 sourceRect, PixelFormat destinationPixelFormat,
                                      int destinationLineSize, PaletteReader palette) {
        super(width, height, sourceLineSize, sourcePixelFormat, sourceRect.copy(), destinationPixelFormat,
            destinationLineSize);

        if (palette == null) {
            throw new ArgumentNullException2("sourcePalette");
        }
        this.palette = palette;

        // With 4-bit indices and 24-bit output, these give indexMask 15, pixelsPerByte 2 and
        // bytesPerGroup 3.
        indexMask = (int) MathUtils.pow(2, srcBitsPerPixel) - 1;
        pixelsPerByte = 8 / srcBitsPerPixel;
        indexGroupWidth = destBitsPerPixel / srcBitsPerPixel;
        bytesPerGroup = destBitsPerPixel / 8;
    }

    @Override
    protected void convertRows(byte[] source, int sourceStartLine, int sourceStartX, int pixelsWidth, int rows,
                               byte[] destination, int destinationStartLine, int destinationLineSize) {
        // The table is built on the first call and kept for all later calls.
        if (paletteTable == null) {
            paletteTable = buildPaletteTable(expandPalette(palette, srcBitsPerPixel).getLengths());
        }

        for (int y = 0; y < rows; y++) {
            // sourceStartX is treated as a bit position. endX is the bit just past the last
            // requested pixel, and subX is the byte offset into the first table entry where the
            // first requested pixel starts.
            int endX = sourceStartX + pixelsWidth * srcBitsPerPixel;

            int indexX = sourceStartX;
            int byteCount = (endX - 1) / 8 - sourceStartX / 8 + 1;
            int subX = (sourceStartX % 8) / srcBitsPerPixel * bytesPerGroup;

            int dstRelativePos = 0;
            int dstAbsolutePos = destinationStartLine;

            // Example with 4-bit indices, 3-byte output, sourceStartX 4 and 3 pixels: endX is 16,
            // byteCount 2 and subX 3. The first byte copies bytes 3-5 of its entry and the second
            // copies all 6, giving 9 bytes.
            for (int idx = 0; idx < byteCount; idx++) {
                byte[] pack = paletteTable[source[idx + sourceStartLine + srcLineSize * y] & 0xff];

                int startX = indexX;

                // palette indices of this source byte that fall inside the requested span
                int i = MathUtils.minInt(((startX + 8) / 8) * 8, endX);
                int deltaX = i - startX;
                int groupWidth = deltaX / srcBitsPerPixel;

                int srcOffset = subX;
                int count = bytesPerGroup * groupWidth;
                System.arraycopy(pack, srcOffset, destination, dstAbsolutePos + dstRelativePos, count);

                indexX += groupWidth * srcBitsPerPixel;
                subX = 0;
                dstRelativePos += count;
            }

            // Moves the destination row start; the source row is found from srcLineSize * y
            // instead.
            destinationStartLine += destinationLineSize;
        }
    }

    /**
     * Receives the flattened palette colors and returns 256 entries, each bytesPerGroup *
     * pixelsPerByte bytes long.
     */
    protected abstract byte[][] buildPaletteTable(int[] pixels);
}
