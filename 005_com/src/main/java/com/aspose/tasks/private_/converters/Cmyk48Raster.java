/*
 * Handles 6-byte pixels made of three 16-bit little-endian values for the direct raster base
 * class. The encoder operation rebuilds the three values and writes each with its own putPixel
 * call, last value first, while readArgb reduces each value to one byte and packs all three with
 * full alpha into an int.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.imageutil.ImageCropper;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

public class Cmyk48Raster extends DirectRasterBase
{
    public Cmyk48Raster(Bitmap bitmap, LockRegion lockRegion, PixelBuffer pixelBuffer)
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
                // Low byte first: bytes 0x34 then 0x12 combine to 0x1234.
                int rLo = stream.readByte() & 0xFF;
                int rHi = stream.readByte() & 0xFF;
                int gLo = stream.readByte() & 0xFF;
                int gHi = stream.readByte() & 0xFF;
                int bLo = stream.readByte() & 0xFF;
                int bHi = stream.readByte() & 0xFF;
                int red = (rHi << 8) | rLo;
                int green = (gHi << 8) | gLo;
                int blue = (bHi << 8) | bLo;
                // Written as third, second, then first value, each as a separate putPixel.
                window.putPixel(blue);
                window.putPixel(green);
                window.putPixel(red);
            }
        };
    }

    @Override
    protected int readArgb(PixelByteStream stream)
    {
        int cLo = stream.readByte() & 0xFF;
        int cHi = stream.readByte() & 0xFF;
        int mLo = stream.readByte() & 0xFF;
        int mHi = stream.readByte() & 0xFF;
        int yLo = stream.readByte() & 0xFF;
        int yHi = stream.readByte() & 0xFF;

        // Each 16-bit value goes through ImageCropper.ClampChannel, and only the low byte of its
        // result is kept.
        int cp = ImageCropper.ClampChannel((cHi << 8) | cLo) & 0xFF;
        int mp = ImageCropper.ClampChannel((mHi << 8) | mLo) & 0xFF;
        int yp = ImageCropper.ClampChannel((yHi << 8) | yLo) & 0xFF;

        // Alpha is fixed at 0xFF; the third value lands in bits 16-23, the second in 8-15 and the
        // first in 0-7.
        int a = 0xFF;
        return (a << 24) | (yp << 16) | (mp << 8) | cp;
    }
}
