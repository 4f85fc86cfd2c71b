/*
 * Base for writers whose locked buffer holds eight bytes per pixel as little-endian 16-bit blue,
 * green, red and alpha words. The copy operation rebuilds those words and writes them to the
 * window as red, green, blue, alpha. scaleChannel reduces a byte pair to one 8-bit value for
 * subclasses.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.scaling.ImageCropper;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

public abstract class Rgba64RasterBase extends DirectRasterBase {
    protected Rgba64RasterBase(Bitmap image, LockRegion region, PixelBuffer bitmap) {
        super(image, region, bitmap);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        return new PixelTransformer.PixelOperation() {
            @Override
            public void apply(PixelWindow source, PixelByteStream target) {
                int b = target.readByte() & 0xff;
                int b2 = target.readByte() & 0xff;
                int g = target.readByte() & 0xff;
                int g2 = target.readByte() & 0xff;
                int r = target.readByte() & 0xff;
                int r2 = target.readByte() & 0xff;
                int a = target.readByte() & 0xff;
                int a2 = target.readByte() & 0xff;

                int blue = (b2 << 8) | b;
                int green = (g2 << 8) | g;
                int red = (r2 << 8) | r;
                int alpha = (a2 << 8) | a;

                source.writeValue((red));
                source.writeValue((green));
                source.writeValue((blue));
                source.writeValue((alpha));
            }
        };
    }

    protected int scaleChannel(int channel, int channel2) {
        // Combines as channel2*255 + channel: channel 64 with channel2 10 gives 2614, and 2614 >>
        // 5 = 81 is returned; once the sum reaches 8192, as with 32 and 32, ImageCropper.scale
        // decides instead.
        int value = channel2 * 255 + channel;
        if ((value >> 5) > 255) {
            return ImageCropper.scale(value) & 0xFF;
        }

        return (value >> 5) & 0xFF;
    }
}
