/*
 * Counterpart of DirectRasterBase with the byte stream as destination. encodeRows places a window
 * over the image at the lock origin and size, and wraps the given array as a stream with the
 * lock's row padding. It then hands both to the subclass's createEncoder operation.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;

// Encodes pixels from the raster into the raw byte stream.
public abstract class EncodedRasterBase extends ConverterBase {
    protected EncodedRasterBase(Bitmap image, LockRegion region) {
        super(image, region);
    }

    @Override
    protected void encodeRows(byte[] destination) {
        PixelWindow window = new PixelWindow(originX, originY, rowBytes, height, getImage());
        PixelByteStream buffer = wrapBytes(destination);
        PixelTransformer transformer = new PixelTransformer(originX, originY, rowBytes, height, window, buffer);
        transformer.transform(createEncoder());
    }

    protected abstract PixelTransformer.PixelOperation createEncoder();
}
