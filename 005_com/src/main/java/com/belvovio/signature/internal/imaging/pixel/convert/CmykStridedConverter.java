package com.belvovio.signature.internal.imaging.pixel.convert;

import com.belvovio.signature.internal.imaging.shared.core.internal.drawing.FormatProvider;
import com.belvovio.signature.internal.imaging.shared.core.internal.drawing.Rectangle;
import com.belvovio.signature.internal.environment.MathUtils;

/**
 * Converts pixels from CMYK 32 bpp to Bgra32.
 */
public class CmykStridedConverter extends PixelConverterBase
{
    /**
     * Initializes new instance of the {@link CmykStridedConverter} class.
     */
    public CmykStridedConverter(int width, int height, int stride, FormatProvider sourceFormat, Rectangle bounds, FormatProvider destinationFormat, int destinationLineSize)
    {
        super(width, height, stride, sourceFormat, bounds.copy(), destinationFormat, destinationLineSize);
    }

    /**
     * Converts the given lines; each source line starts {@code sourceStride} bytes after the previous one
     * and each source pixel starts at a multiple of the source format's bytes per pixel.
     *
     * @param data       Source data.
     * @param offset     Source line offset.
     * @param bitOffset  Source line start bit offset.
     * @param width      Source line width.
     * @param height     Number of lines.
     * @param outData    Output data buffer.
     * @param outOffset  Output data offset.
     * @param outStride  Output data stride.
     */
    @Override
    protected void convertRow(byte[] data, int offset, int bitOffset, int width, int height, byte[] outData, int outOffset, int outStride)
    {
        for (int y = 0; y < height; ++y)
        {
            // Each source row starts sourceStride bytes after the previous one, and each output
            // row starts outStride bytes after the previous one.
            int sourcePixelOffset = offset + this.sourceStride * y;
            int resultPixelOffset = outOffset + outStride * y;
            for (int x = 0; x < width; ++x)
            {
                // The pixel start comes from the format's bytes per pixel, so pixels may be spaced
                // wider than the four bytes read here.
                int sourceX = x * this.sourceFormat.getBytesPerPixel() + sourcePixelOffset;

                // Stored bytes are inverted, so 255 gives zero ink. Each output channel works out
                // to channelByte * blackByte / 255.
                final double c = 1.0 - (double) (data[sourceX++] & 0xff) / 255.0;   //cyan
                final double m = 1.0 - (double) (data[sourceX++] & 0xff) / 255.0;   //magenta
                final double y1 = 1.0 - (double) (data[sourceX++] & 0xff) / 255.0;   //yellow
                final double k = 1.0 - (double) (data[sourceX++] & 0xff) / 255.0;   //black

                // The value is clamped to 0..255 and truncated by the int cast before being
                // narrowed to a byte.
                outData[resultPixelOffset++] = (byte) (int) MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1 - y1) * (1 - k))); //blue
                outData[resultPixelOffset++] = (byte) (int) MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1 - m) * (1 - k))); //green
                outData[resultPixelOffset++] = (byte) (int) MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * (1 - c) * (1 - k))); //red
                // Alpha is always fully opaque, whatever the source holds.
                outData[resultPixelOffset++] = (byte) 255;             //alpha
            }
        }
    }
}
