/*
 * Decodes and encodes 4-byte pixels as packed ints for the direct raster base class. Both the
 * encoder operation and readArgb read four bytes and place them little-endian, the first byte in
 * bits 0-7 and the fourth in bits 24-31; readArgb also forces the top byte to 255 for one format
 * id. ArgbByteRaster extends this class and reuses readArgb.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

public class Cmyk32Raster extends DirectRasterBase
{
    public Cmyk32Raster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
    {
        super(bitmap, lockRegion, pixelBuffer);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder()
    {
        return new PixelTransformer.PixelOperation()
        {
            @Override
            public void apply(PixelWindow window, PixelByteStream stream)
            {
                // E.g. bytes 10, 20, 30, 40 pack to 0x281E140A.
                int rLo = stream.readByte() & 0xFF;
                int gLo = stream.readByte() & 0xFF;
                int bLo = stream.readByte() & 0xFF;
                int aLo = stream.readByte() & 0xFF;
                window.putPixel((aLo << 24) | (bLo << 16) | (gLo << 8) | rLo);
            }
        };
    }

    @Override
    protected int readArgb(PixelByteStream stream)
    {
        // All four bytes are read before the format check, so the stream advances by one whole
        // pixel either way.
        int rLo = stream.readByte() & 0xFF;
        int gLo = stream.readByte() & 0xFF;
        int bLo = stream.readByte() & 0xFF;
        int aLo = stream.readByte() & 0xFF;
        // pixel format 139273 is treated as fully opaque
        if (getFormatId() == 139273)
            aLo = 255;
        return (aLo << 24) | (bLo << 16) | (gLo << 8) | rLo;
    }
}
