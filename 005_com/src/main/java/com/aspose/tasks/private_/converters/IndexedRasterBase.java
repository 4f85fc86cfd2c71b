/*
 * Treats each pixel of the locked buffer as a two-byte little-endian index and writes it to the
 * image window unchanged.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

abstract class IndexedRasterBase extends DirectRasterBase {
    protected IndexedRasterBase(Bitmap image, LockRegion region, PixelBuffer bitmap) {
        super(image, region, bitmap);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        return new PixelTransformer.PixelOperation() {
            @Override
            public void apply(PixelWindow source, PixelByteStream target) {
                // Goes through readPixel, so the copy path and ScanlineBase's conversion path
                // decode bytes the same way.
                source.writeValue(readPixel(target));
            }
        };
    }

    @Override
    protected int readPixel(PixelByteStream source) {
        int index = source.readByte() & 0xFF;
        int index2 = source.readByte() & 0xFF;
        // Low byte first: bytes 0x34, 0x12 give 0x1234, and the result always lies in 0 to 65535.
        return (index2 << 8) | index;
    }
}
