/*
 * Lets a writer copy a locked buffer back into the image pixel by pixel. copyRows wraps the
 * PixelBuffer's bytes as a stream and opens a window on the image over the lock rectangle. It then
 * runs the subclass's createEncoder operation over both.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

// Writes pixels from the locked byte stream into the target raster
// through a pixel operation.
public abstract class DirectRasterBase extends ScanlineBase {
    protected DirectRasterBase(Bitmap image, LockRegion region, PixelBuffer bitmap) {
        super(image, region, bitmap);
    }

    @Override
    protected void copyRows() {
        PixelWindow window = new PixelWindow(originX, originY, rowBytes, height, getImage());
        PixelByteStream source = wrapBytes(getSourceBytes());
        PixelTransformer transformer = new PixelTransformer(originX, originY, rowBytes, height, window, source);
        transformer.transform(createEncoder());
    }

    protected abstract PixelTransformer.PixelOperation createEncoder();

    /**
     * Identity: on ScanlineBase's conversion path, whatever readPixel returns goes to the color
     * model as ARGB unchanged.
     */
    @Override
    protected int mapColor(int calculated) {
        return calculated;
    }
}
