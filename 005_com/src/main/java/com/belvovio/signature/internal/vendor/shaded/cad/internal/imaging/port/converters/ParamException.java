/*
 * Decodes one 64-bit pixel into a packed ARGB int, decoding each colour channel together with the
 * alpha pair. When that decode throws IllegalStateException, it falls back to decoding the channel
 * alone and scaling it up by alpha. Bytes are read as low-first pairs in the order blue, green,
 * red, alpha.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.colors.Field;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

/**
 * Reads 64 bpp pixels, scaling a channel by alpha when it cannot be decoded
 */
public class ParamException extends PixelConverter
{
    public ParamException(RasterImage image, LockRequest request, BitmapData data)
    {
        super(image, request, data);
    }

    @Override
    protected int readPixel(ByteStream stream)
    {
        int b1 = stream.readByte() & 0xFF;
        int b2 = stream.readByte() & 0xFF;
        int g1 = stream.readByte() & 0xFF;
        int g2 = stream.readByte() & 0xFF;
        int r1 = stream.readByte() & 0xFF;
        int r2 = stream.readByte() & 0xFF;

        int alpha1 = stream.readByte() & 0xFF;
        int alpha2 = stream.readByte() & 0xFF;

        // Computed up front so that any channel's fallback can use it.
        int alpha = combineAlpha(alpha1, alpha2);

        int a, r, g, b;

        try
        {
            // The 32-bit word places the alpha pair in bits 16–31 and the channel pair in bits
            // 0–15.
            int c1 = Field.decode(alpha2 << 24 | alpha1 << 16 | r2 << 8 | r1);
            // Only the red decode supplies alpha, taken from bits 8–15 of the result. Green and
            // blue keep just their low byte.
            a = (c1 >> 8) & 0xFF;
            r = c1 & 0xFF;
        }
        catch (IllegalStateException e)
        {
            // Any channel that falls back sets alpha to the combined value, so a ends up as
            // combineAlpha's value whenever at least one channel falls back.
            a = alpha;
            r = Field.decodeLow(r2 << 8 | r1) & 0xFF;
            // The channel is divided by alpha and capped at 255: r = 64 with alpha = 128 gives 64
            // * 255 / 128 = 127. Zero alpha skips the division and leaves the channel as decoded.
            if (alpha != 0) r = Math.min(255, r * 255 / alpha);
        }

        try
        {
            g = Field.decode(alpha2 << 24 | alpha1 << 16 | g2 << 8 | g1) & 0xFF;
        }
        catch (IllegalStateException e)
        {
            a = alpha;
            g = Field.decodeLow(g2 << 8 | g1) & 0xFF;
            if (alpha != 0) g = Math.min(255, g * 255 / alpha);
        }

        try
        {
            b = Field.decode(alpha2 << 24 | alpha1 << 16 | b2 << 8 | b1) & 0xFF;
        }
        catch (IllegalStateException e)
        {
            a = alpha;
            b = Field.decodeLow(b2 << 8 | b1) & 0xFF;
            if (alpha != 0) b = Math.min(255, b * 255 / alpha);
        }

        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
