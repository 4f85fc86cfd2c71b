/*
 * Encodes each image pixel as eight bytes. Four values are read from the window in red, green,
 * blue, alpha order. They are written as little-endian 16-bit words in blue, green, red, alpha
 * order, the layout Rgba64RasterBase decodes.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;

public abstract class Rgba64EncoderBase extends IndexTwoByteBase {
    protected Rgba64EncoderBase(Bitmap image, LockRegion region) {
        super(image, region);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        return new PixelTransformer.PixelOperation() {
            @Override
            public void apply(PixelWindow source, PixelByteStream target) {
                int red = source.readValue();
                int green = source.readValue();
                int blue = source.readValue();
                int alpha = source.readValue();

                // Only the low 16 bits of each value survive; red 0x1234 becomes bytes 0x34, 0x12
                // at offsets 4 and 5 of the pixel.
                target.writeByte((byte) ((blue >> 0) & 0xff));
                target.writeByte((byte) ((blue >> 8) & 0xff));

                target.writeByte((byte) ((green >> 0) & 0xff));
                target.writeByte((byte) ((green >> 8) & 0xff));

                target.writeByte((byte) ((red >> 0) & 0xff));
                target.writeByte((byte) ((red >> 8) & 0xff));

                target.writeByte((byte) ((alpha >> 0) & 0xff));
                target.writeByte((byte) ((alpha >> 8) & 0xff));
            }
        };
    }
}
