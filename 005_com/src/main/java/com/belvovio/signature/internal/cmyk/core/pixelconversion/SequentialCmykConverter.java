package com.belvovio.signature.internal.cmyk.core.pixelconversion;

import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.PixelFormat;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.Rectangle;

/**
 * Each source pixel is read as four bytes, packed back to back within a row. Each destination
 * pixel is written as four bytes, and the last one is always 255.
 */
public class SequentialCmykConverter extends PixelConverter {

    /**
     * Initializes a new instance of the pixel converter.
     *
     * @param sourceWidth        Source image width
     * @param sourceHeight       Source image height
     * @param pitch              Line size in bytes
     * @param sourceFormat       Source pixel format
     * @param rectangle          Destination rectangle
     * @param destinationFormat  Destination pixel format
     * @param pitch2             Destination pitch
     */
    public SequentialCmykConverter(int sourceWidth, int sourceHeight, int pitch, PixelFormat sourceFormat, Rectangle rectangle, PixelFormat destinationFormat, int pitch2) {
        super(sourceWidth, sourceHeight, pitch, sourceFormat, rectangle.copy(), destinationFormat, pitch2);
    }

    /**
     * Converts CMYK -> ARGB in blocks.
     *
     * @param data                 Source data bytes
     * @param offset               Source offset in data
     * @param offsetBits           Source offset in bits
     * @param rectangleWidth       Source image rectangle width
     * @param rectangleHeight      Source image rectangle height
     * @param byteConvertedValues  Destination bytes
     * @param byteConvertedOffset  Destination data offset
     * @param destinationLineSize  Destination data line size
     */
    @Override
    protected void convert(byte[] data, int offset, int offsetBits, int rectangleWidth, int rectangleHeight, byte[] byteConvertedValues, int byteConvertedOffset, int destinationLineSize) {
        final int channelsCount = this.sourceFormat.getChannelsCount();
        for (int y = 0; y < rectangleHeight; y++) {
            final int sourceOffset = offset + y * this.LineSize;
            int destinationY = y;
            // Destination rows start at byteConvertedOffset and use destinationLineSize as their
            // stride. The stride must be at least four bytes per pixel, or a row overwrites the
            // start of the next one.
            int destinationOffset = byteConvertedOffset + destinationY * destinationLineSize;
            int posXChannels = sourceOffset;
            // posXChannels is never reset inside a row, so each pixel starts exactly four bytes
            // after the previous one, whatever the channel count is.
            for (int x = 0; x < rectangleWidth; x++) {
                // Each channel is inverted here and inverted back in the product below. So an
                // output byte is the channel byte times the K byte over 255; for example, 255 and
                // 128 give 128.
                double c = 1 - (data[posXChannels++] & 0xff) / 255d;
                double m = 1 - (data[posXChannels++] & 0xff) / 255d;
                double yr = 1 - (data[posXChannels++] & 0xff) / 255d;
                double k = 1 - (data[posXChannels++] & 0xff) / 255d;

                //r = 255(1.0 - C) × (1.0 - K)
                //g = 255(1.0 - M) × (1.0 - K)
                //b = 255(1.0 - Y) × (1.0 - K)

                byteConvertedValues[destinationOffset++] = (byte)MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - yr) * (1 - k)));
                byteConvertedValues[destinationOffset++] = (byte)MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - m) * (1 - k)));
                byteConvertedValues[destinationOffset++] = (byte)MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - c) * (1 - k)));
                byteConvertedValues[destinationOffset++] = (byte)255;
            }
        }
    }
}
