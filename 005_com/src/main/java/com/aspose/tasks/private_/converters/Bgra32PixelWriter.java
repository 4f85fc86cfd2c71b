/*
 * Copies a region of a four-byte-per-pixel byte raster into the caller's buffer, moving bytes
 * around within each pixel. Only packRows adds work here: the inherited writePixel still serves
 * the conversion path, and createEncoder refuses to run.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelTransformer;

import java.awt.image.DataBufferByte;

public class Bgra32PixelWriter
        extends Argb32PixelWriter {

    public Bgra32PixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected void packRows(byte[] buffer) {
        byte[] data = ((DataBufferByte) getDataBuffer2()).getData();
        // When the region is the whole image, the source rows are contiguous, so one pass over
        // rowBytes * height pixels covers everything.
        if (originX == 0 && originY == 0 && rowBytes == getImage().getWidth() && height == getImage().getHeight()) {
            reorderChannels(data, buffer, 0, 0, rowBytes * height);
        } else {
            int stride = getImage().getWidth() * 4;
            int len = rowBytes * 4;
            // Source offsets are in bytes: with an image 100 pixels wide, a region at (10, 2)
            // starts at 10 * 4 + 2 * 400 = 840.
            int idxFrom = originX * 4 + originY * stride;
            int idxTo = 0;
            for (int row = 0; row < height; row++) {
                reorderChannels(data, buffer, idxFrom, idxTo, rowBytes);
                idxFrom += stride;
                // The destination advances by the row's bytes plus rowPadding, while the source
                // advances by the full image stride.
                idxTo += rowPadding + len;
            }
        }
    }

    /**
     * Moves the first byte of each four-byte group to the end, so source bytes a, r, g, b land as
     * r, g, b, a. Here rowBytes counts pixels, not bytes.
     */
    private void reorderChannels(byte[] from, byte[] to, int offsetFrom, int offsetTo, int rowBytes) {
        for (int col = 0; col < rowBytes; col++) {
            byte a = from[offsetFrom];
            byte r = from[offsetFrom + 1];
            byte g = from[offsetFrom + 2];
            byte b = from[offsetFrom + 3];
            to[offsetTo] = r;
            to[offsetTo + 1] = g;
            to[offsetTo + 2] = b;
            to[offsetTo + 3] = a;
            offsetFrom += 4;
            offsetTo += 4;
        }
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        throw new InvalidOperationException2("This method must not be called!");
    }

}
