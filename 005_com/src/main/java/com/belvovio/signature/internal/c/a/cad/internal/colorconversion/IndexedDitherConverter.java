/*
 * Turns 3-byte Y, Cb, Cr pixels into palette indices packed several to a byte, high bits first:
 * each pixel becomes RGB via the parent's lookup tables and colour table, and then the nearest
 * palette entry is chosen. initialize must run first, since it builds those tables, the palette
 * indexer, maxIndex and shiftRemainder. convert derives a starting shift from bufferRowOffset and
 * hands it to convertRows, which gathers indices in bitBuffer.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.colors.PaletteIndexer;
import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

class IndexedDitherConverter extends YCbCrLookupConverter {

    private PaletteIndexer paletteIndex;
    private int maxIndex;
    private int shiftRemainder;
    /**
     * Holds the partly filled output byte; it is written out and cleared whenever it fills up and
     * at the end of each row.
     */
    private byte bitBuffer;

    @Override
    protected void convert(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset) {
        // For example, band height 2, band width 4 and bufferRowOffset 0 give 2 - 0 - 1 = 1, so at
        // 4 bits the first index is shifted by 4.
        int firstCol = (colorIndexBandHeight - ((bufferRowOffset / colorIndexBandWidth) % colorIndexBandHeight)) - 1;
        int startShift = firstCol * sourceBitsPerPixel;

        convertRows(sourceBuffer, sourceRowIndex, bufferRowOffset, width, height, destBuffer, destRowIndex, destRowOffset, startShift);
    }

    @Override
    protected void initialize() {
        super.initialize();

        if (sourceBitsPerPixel <= 8 && destinationColorPalette == null) {
            throw new ArgumentNullException2("DestinationColorPalette");
        }

        paletteIndex = new PaletteIndexer(destinationColorPalette);
        // For 4 bits this gives maxIndex 15 and shiftRemainder 4, the shift that puts an index in
        // a byte's top bits.
        maxIndex = (1 << sourceBitsPerPixel) - 1;
        shiftRemainder = 8 - sourceBitsPerPixel;
    }

    protected void convertRows(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset, int shift) {
        for (int row = 0; row < height; row++) {
            int sourceIndex = sourceRowIndex + sourceRowStride * row;
            int destIndex = destRowIndex + row * destRowOffset;
            int currentShift = shift;
            int dataOffset = colorTable.getOffset();
            byte[] data = colorTable.getData();
            int sourcePixel = sourceIndex;

            for (int col = 0; col < width; col++) {
                int y = (int) (sourceBuffer[sourcePixel++] & 255);
                int cb = (int) (sourceBuffer[sourcePixel++] & 255);
                int cr = (int) (sourceBuffer[sourcePixel++] & 255);

                int red = data[dataOffset + y + crRedTable[cr]];
                int green = data[dataOffset + y + IntMath.shiftRight(cbGreenTable[cb] + crGreenTable[cr], 16)];
                int blue = data[dataOffset + y + cbBlueTable[cb]];

                // Ignore alpha channel in this case for palette bitmap conversion
                int rgb = (255 << 24) | (red & 255) << 16 | (green & 255) << 8 | blue & 255;

                int colorIndex = paletteIndex.getNearestColorIndex(rgb);

                if (colorIndex > maxIndex) {
                    colorIndex = fallbackIndex;
                }

                // For example, 4 bits, shift 4 and index 9 give 0x90; the next pixel, at shift 0,
                // fills the low half.
                byte shiftedIndex = (byte) (colorIndex << currentShift);
                bitBuffer |= shiftedIndex;
                currentShift -= sourceBitsPerPixel;

                // Writing on the last pixel as well makes every row start on a fresh byte.
                if (currentShift < 0 || (col + 1) == width) {
                    currentShift = shiftRemainder; // reset shift
                    destBuffer[destIndex++] = bitBuffer; // write element
                    bitBuffer = 0; // clear buffer
                }
            }
        }
    }
}
