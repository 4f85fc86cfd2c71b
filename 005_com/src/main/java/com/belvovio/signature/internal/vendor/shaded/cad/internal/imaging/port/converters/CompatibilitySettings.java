/*
 * Writes locked pixels as two bytes each, low byte first, by filling in the per-pixel operation
 * that FormatException2.convert passes to PixelProcessor. Each step reads one colour from the
 * RasterReader and writes its low 16 bits to the ByteStream. mapPixel is declared abstract again,
 * so every concrete subclass must implement it.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.PixelProcessor;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.RasterReader;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

/**
 * Writes each pixel as two bytes, low byte first
 */
public abstract class CompatibilitySettings extends FormatException2
{
    protected CompatibilitySettings(RasterImage image, LockRequest request)
    {
        super(image, request);
    }

    @Override
    protected PixelProcessor.PixelOperation createOperation()
    {
        return new PixelProcessor.PixelOperation()
        {
            @Override
            public void apply(RasterReader reader, ByteStream stream)
            {
                // The cast keeps only the low 16 bits. The sign extension it adds has no effect,
                // because writePixel writes just bits 0–15.
                short color = (short)reader.read();
                writePixel(color, stream);
            }
        };
    }

    @Override
    protected void writePixel(int color, ByteStream stream)
    {
        // For example, 0x1234 is written as 0x34 and then 0x12.
        stream.writeByte((byte) ((color >> 0) & 0xFF));
        stream.writeByte((byte) ((color >> 8) & 0xFF));
    }

    @Override
    protected abstract int mapPixel(int color);
}
