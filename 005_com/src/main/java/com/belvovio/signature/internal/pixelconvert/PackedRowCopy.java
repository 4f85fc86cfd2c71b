/*
 * Copies the selected rectangle of raw pixel bytes row by row without changing format, using one
 * bulk arraycopy when source and destination lines line up exactly.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Common representation for direct copying. PixelFormat should be same for source and destination images.
 */
public final class PackedRowCopy extends GraphicsCanvas {
    /**
     * Instance field initializers run after the base constructor returns, so both line sizes are
     * already set here.
     */
    private final boolean contiguousRows = (destLineSize == this.srcLineSize);

    public PackedRowCopy(int rowIndex, int pixelIndex, int bytesPerRow, Rectangle2 rect, int bytesPerDestRow, PixelFormat format) {
        super(rowIndex, pixelIndex, bytesPerRow, format, rect.copy(), format, bytesPerDestRow);
    }

    @Override
    protected void convertRows(byte[] pixels, int dataOffset, int xOffset, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        // Index within the line of the last byte holding part of the row; e.g. xOffset 4 bits and
        // 10 pixels at 4 bits give (4 + 40 - 1) / 8 = 5.
        int rowBytes = (xOffset + rowIndex * this.srcBitsPerPixel - 1) / 8;
        int xBytes = xOffset / 8;
        // The bulk path needs equal line sizes, more than one row, a start in byte 0 and a row
        // ending at lastByteIndex, so all lines, padding included, can go as one block.
        if (this.contiguousRows && pixelIndex > 1 && xBytes == 0 && rowBytes == this.lastByteIndex) {
            System.arraycopy(pixels, dataOffset, destPixels, destOffset, bytesPerDestRow * pixelIndex);
        } else {
            // Bytes copied per row; for the example above 5 - 0 + 1 = 6.
            int i = rowBytes - xBytes + 1;
            int j = dataOffset;
            for (int row = 0; row < pixelIndex; row++) {
                System.arraycopy(pixels, j, destPixels, row * bytesPerDestRow + destOffset, i);
                j += this.srcLineSize;
            }
        }
    }
}
