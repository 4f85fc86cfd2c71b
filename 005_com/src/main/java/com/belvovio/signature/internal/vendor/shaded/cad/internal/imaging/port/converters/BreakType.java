/*
 * Adds a helper that turns an index byte into a two-byte, low-byte-first colour value for
 * subclasses. Pixel processing is inherited from FormatException2, and mapPixel passes colours
 * through unchanged.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.colors.Field;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

public abstract class BreakType extends FormatException2
{
    protected BreakType(RasterImage image, LockRequest request)
    {
        super(image, request);
    }

    protected byte[] encodeIndex(byte index)
    {
        byte[] data = new byte[2];
        // A result above 0xFF keeps both bytes: 0x1A2 gives {0xA2, 0x01}.
        int color = Field.decode(index);
        // The second branch covers 0 to 0xFF and also negative results; in both cases only the low
        // byte is kept and the high byte is zero.
        if (color > 0xFF)
        {
            data[0] = (byte) (color & 0xFF);
            data[1] = (byte) ((color >> 8) & 0xFF);
        }
        else
        {
            data[0] = (byte) (color & 0xFF);
            data[1] = 0;
        }
        return data;
    }

    @Override
    protected int mapPixel(int color)
    {
        return color;
    }
}
