package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * This class is utilized for converting indexed pixels to packed bit stream (ie 8 bpp to 4 bpp pixels)
 */
public class PackedBitsConverter extends PaletteIndexConverter {
    /**
     * partialByte persists between calls. A byte left incomplete at the end of a span is carried
     * into the next call, unless the span reaches the image's last source byte.
     */
    private byte partialByte;

    /**
     * Initializes a new instance of the {@link PackedBitsConverter} class.
     *
     * @param width                      The width.
     * @param height                     The height.
     * @param stride                     The stride.
     * @param sourcePalette              The source palette.
     * @param srcFormat                  The source format.
     * @param rect                       The rectangle.
     * @param destLineSize               Size of the destination line.
     * @param destinationPalette         The destination palette.
     * @param destFormat                 The destination format.
     * @param type                       The type.
     * @param channelConverter           The channel converter.
     * @param imageColorComponentMaximum The image color component maximum.
     */
    public PackedBitsConverter(int width, int height, int stride, PaletteReader sourcePalette,
                               PixelFormat srcFormat, Rectangle2 rect, int destLineSize, PaletteReader destinationPalette,
                               PixelFormat destFormat, int type, ChannelConverter channelConverter, int imageColorComponentMaximum) {
        super(width, height, stride, sourcePalette, srcFormat, rect.copy(), destLineSize, destinationPalette, destFormat, type,
                channelConverter, imageColorComponentMaximum);
    }

    @Override
    protected void convertRows(byte[] source, int srcOffset, int x, int width, int rows, byte[] dest, int destOffset,
                               int destStrideofRow) {
        int sourceEndX = x + (width * srcBitsPerPixel) - 1;
        int bytesPerScanSrcByte = ((sourceEndX / 8) - (x / 8)) + 1;

        // bppRate source bytes make one destination byte. Example, 8 bpp to 4 bpp: bppRate 2,
        // bitShift 4, maskBits 16. The first looked-up value stays in the high nibble and the
        // second is shifted into the low nibble.
        int bppRate = srcBitsPerPixel / destBitsPerPixel;
        int maskBits = bppRate * 8;
        int bitShift = 8 / bppRate;

        // When x falls in the middle of a destination byte, filling starts at that position.
        // Example: x 8 with maskBits 16 gives 1, so the first source byte fills the low nibble.
        int destScanBit = (x % maskBits) / 8;
        int lastSrcByte = ((pixelFormat.getWidth() * srcBitsPerPixel) - 1) / 8;
        // A pending partial byte is flushed only when the span ends at the last source byte of the
        // image row.
        boolean isEndByte = sourceEndX / 8 == lastSrcByte;

        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            int srcIndex = srcOffset + (srcLineSize * rowIndex);
            int destIndex = destOffset + (rowIndex * destStrideofRow);
            int bitCount = destScanBit;
            for (int i = 0; i < bytesPerScanSrcByte; i++) {
                byte indexOld = source[srcIndex++];
                // Only slot 0 of the lookup table is used here.
                byte index = (byte) ((lookupTable[(int) indexOld & 0xFF] & 0xFF) >> (bitShift * bitCount));

                partialByte |= (byte) ((int) index & 0xFF);

                bitCount += 1;
                if (bitCount == bppRate) {
                    bitCount = 0;
                    dest[destIndex++] = partialByte;
                    partialByte = 0;
                }
            }

            if (isEndByte) {
                // end of line, write the remaining partial byte
                if (bitCount > 0) {
                    dest[destIndex] = partialByte;
                    partialByte = 0;
                }
            }
        }
    }
}
