/*
 * Decodes one 64-bit pixel into a packed 32-bit ARGB int. It reads eight bytes as four two-byte
 * pairs, passes each colour pair through Field.decodeLow and keeps its low 8 bits, and combines
 * the alpha pair with combineAlpha from PixelConverter.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.colors.Field;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

/**
 * Reads 64 bpp pixels
 */
public class ArrayHelper extends PixelConverter
{
    public ArrayHelper(RasterImage image, LockRequest request, BitmapData data)
    {
        super(image, request, data);
    }

    @Override
    protected int readPixel(ByteStream stream)
    {
        // Pairs come low byte first, in the order blue, green, red, alpha, so each pixel takes
        // exactly eight bytes from the stream.
        int b1 = stream.readByte() & 0xFF;
        int b2 = stream.readByte() & 0xFF;
        int g1 = stream.readByte() & 0xFF;
        int g2 = stream.readByte() & 0xFF;
        int r1 = stream.readByte() & 0xFF;
        int r2 = stream.readByte() & 0xFF;

        int alpha1 = stream.readByte() & 0xFF;
        int alpha2 = stream.readByte() & 0xFF;

        // Each pair is joined high byte over low before decoding: b1 = 0x34 and b2 = 0x12 pass
        // 0x1234 to Field.decodeLow.
        int b = Field.decodeLow(b2 << 8 | b1) & 0xFF;
        int g = Field.decodeLow(g2 << 8 | g1) & 0xFF;
        int r = Field.decodeLow(r2 << 8 | r1) & 0xFF;

        int a = combineAlpha(alpha1, alpha2);
        // Alpha goes in bits 24–31, red in 16–23, green in 8–15 and blue in 0–7.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
