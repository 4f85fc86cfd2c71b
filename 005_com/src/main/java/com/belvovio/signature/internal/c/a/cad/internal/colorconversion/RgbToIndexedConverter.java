package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

/**
 * Converts RGB to indexed colors.
 */
class RgbToIndexedConverter extends PaletteConverter {

    private byte bitBuffer;

    /**
     * The first byte is read as blue and the third as red. Pixels advance by sourcePixelSize, so a
     * wider pixel has its extra bytes skipped.
     */
    @Override
    protected void convertRows(byte[] sourceBuffer, int sourceRowIndex, int bufferRowOffset, int width, int height, byte[] destBuffer, int destRowIndex, int destRowOffset, int shift) {
        for (int row = 0; row < height; row++) {
            int sourceIndex = sourceRowIndex + row * sourceRowStride;
            int destIndex = destRowIndex + row * destRowOffset;
            int currentShift = shift;

            int sourcePixel = sourceIndex;

            for (int col = 0; col < width; col++) {
                int pixel = sourcePixel;
                byte b = sourceBuffer[pixel++];
                byte g = sourceBuffer[pixel++];
                byte r = sourceBuffer[pixel];

                // Ignore alpha channel in this case for palette bitmap conversion
                int rgb = (0xFF << 24)
                        | ((int) (r & 0xFF)) << 16
                        | ((int) (g & 0xFF)) << 8
                        | ((int) b & 0xFF);

                int colorIndex = paletteIndex.getNearestColorIndex(rgb);
                // Use fallback index if the color index is more than maximum for current BPP
                if (colorIndex > maxIndex) {
                    colorIndex = fallbackIndex;
                }

                // At 1 bit per pixel, shifts run from 7 down to 0, so eight pixels fill one byte.
                byte shiftedIndex = (byte) (colorIndex << currentShift);
                // OR with the buffer
                bitBuffer = (byte) ((bitBuffer & 0xFF) | (shiftedIndex & 0xFF));
                currentShift -= sourceBitsPerPixel;

                // A byte is flushed when full or at the end of a row, so each row starts empty on
                // a byte boundary.
                if (currentShift < 0 || (col + 1) == width) {
                    currentShift = shiftRemainder; // reset shift
                    destBuffer[destIndex++] = bitBuffer; // write element
                    bitBuffer = 0; // clear buffer
                }

                sourcePixel += sourcePixelSize;
            }
        }
    }
}
