package com.belvovio.signature.internal.cmyk.core.pixelconversion;

import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.PixelFormat;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.Rectangle;

/**
 * Each source pixel is located from its index and the format's channel count, and only the first
 * four bytes of a pixel are read.
 */
public class StridedCmykConverter extends PixelConverter {

    /**
     * Initializes a new instance of the strided pixel converter.
     *
     * @param sourceWidth        Source image width.
     * @param sourceHeight       Source image height.
     * @param pitch              Source pitch.
     * @param sourceFormat       Source pixel format.
     * @param rectangle          Destination rectangle.
     * @param destinationFormat  Destination pixel format.
     * @param pitch2             Destination pitch.
     */
    public StridedCmykConverter(int sourceWidth, int sourceHeight, int pitch, PixelFormat sourceFormat, Rectangle rectangle, PixelFormat destinationFormat, int pitch2) {
        super(sourceWidth, sourceHeight, pitch, sourceFormat, rectangle.copy(), destinationFormat, pitch2);
    }

    /**
     * Converts CMYK -> ARGB in strides.
     *
     * @param data                 Source data bytes.
     * @param offset               Source offset in data.
     * @param offsetBits           Source offset in bits.
     * @param rectangleWidth       Source image rectangle width.
     * @param rectangleHeight      Source image rectangle height.
     * @param byteConvertedValues  Destination bytes.
     * @param byteConvertedOffset  Destination data offset.
     * @param destinationLineSize  Destination data line size.
     */
    @Override
    protected void convert(byte[] data, int offset, int offsetBits, int rectangleWidth, int rectangleHeight, byte[] byteConvertedValues, int byteConvertedOffset, int destinationLineSize) {
        for (int y = 0; y < rectangleHeight; y++) {
            final int sourceOffset = offset + y * this.LineSize;
            int destinationY = y;
            // Destination rows are packed from byteConvertedOffset with destinationLineSize as the
            // stride. It must be at least four bytes per pixel, or a row overwrites the start of
            // the next one.
            int destinationOffset = byteConvertedOffset + destinationY * destinationLineSize;
            for (int x = 0; x < rectangleWidth; x++) {
                // This is recomputed for every pixel; with 5 channels, pixel 3 starts 15 bytes
                // into its row and its fifth byte is skipped.
                int posXChannels = sourceOffset + x * this.sourceFormat.getChannelsCount();
                // Because of the double inversion, output equals channel byte times K byte over
                // 255; for example, 200 and 255 give 200.
                double c = 1 - (data[posXChannels++] & 0xff) / 255d;
                double m = 1 - (data[posXChannels++] & 0xff) / 255d;
                double yr = 1 - (data[posXChannels++] & 0xff) / 255d;
                double k = 1 - (data[posXChannels++] & 0xff) / 255d;

                //r = 255(1.0 - C) × (1.0 - K)
                //g = 255(1.0 - M) × (1.0 - K)
                //b = 255(1.0 - Y) × (1.0 - K)

                byteConvertedValues[destinationOffset++] = (byte)MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - c) * (1 - k)));
                byteConvertedValues[destinationOffset++] = (byte)MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - m) * (1 - k)));
                byteConvertedValues[destinationOffset++] = (byte)MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - yr) * (1 - k)));
                byteConvertedValues[destinationOffset++] = (byte)255;
            }
        }
    }
}
