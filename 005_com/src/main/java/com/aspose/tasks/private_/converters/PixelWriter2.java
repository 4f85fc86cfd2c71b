/*
 * Base class for reading a locked bitmap region into a new PixelBuffer. readBitmap checks the
 * region and formats, allocates pixelStride * height bytes, and fills them with packRows when the
 * source and target formats are equal, or with convertRows otherwise. convertRows walks each
 * pixel, gets its ARGB value from the image's colour model, and passes it through the subclass
 * hooks mapPixel and then writePixel. Region fields such as originX, rowBytes, height, pixelStride
 * and rowPadding come from RasterLockBase2.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.locking.RasterLockBase2;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelRegion;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public abstract class PixelWriter2 extends RasterLockBase2 implements PixelReader {
    protected PixelWriter2(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    public PixelBuffer readBitmap(boolean allocateOnly) {
        validateParameters();
        // With allocateOnly the buffer is returned zero-filled, since a new Java array starts at
        // zero.
        byte[] buffer = new byte[pixelStride * height];
        if (!allocateOnly) {
            if (getSourceFormat() == getTargetFormat())
                packRows(buffer);
            else
                convertRows(buffer);
        }
        return new PixelBuffer(rowBytes, height, getTargetFormat(), pixelStride, 0, buffer);
    }

    protected abstract void packRows(byte[] buffer);

    protected void convertRows(final byte[] buffer) {
        final BufferedImage image = getImage();
        final ColorModel colorModel = image.getColorModel();
        final WritableRaster raster = image.getRaster();
        // This one array is passed to every getDataElements call, so the raster can fill it in
        // place for each pixel.
        final Object pixels = createPixelArray(raster);
        createPixelBuffer(buffer).forEach(new PixelRegion.Visitor() {
            @Override
            public void visit(int x, int y, int px, int py, PixelByteStream out) {
                Object pixel = raster.getDataElements(px, py, pixels);
                // getRGB turns the raw elements into a default-model ARGB int, so subclasses see
                // the same layout whatever the source format.
                int argb = colorModel.getRGB(pixel);
                // The subclass mapping runs before writing, so a writer such as the bitonal one
                // can reduce the colour to a single value first.
                argb = mapPixel(argb);
                writePixel(argb, out);
            }
        });
    }

    protected abstract void writePixel(int argb, PixelByteStream out);

    protected abstract int mapPixel(int argb);

    protected void validateParameters() {
        // The region must be non-empty and lie inside the image; in a 100-pixel-wide image,
        // originX 90 with rowBytes 20 fails because 110 > 100.
        if (originX < 0 || originY < 0 ||
                rowBytes < 1 || height < 1 ||
                originX + rowBytes > image.getWidth() ||
                originY + height > image.getHeight())
            throwInvalidFormat();

        int targetFormat = getTargetFormat();
        // Rejects this particular target when the source format differs from it and hasReadFlag
        // reports the read flag on the lock format.
        if (getSourceFormat() != 1052676 && targetFormat == 1052676 && hasReadFlag(getLockFormat()))
            throwInvalidFormat();

        if (getLockFormat() == 4)
            throwInvalidFormat();

        // Flag-only or undefined pixel formats cannot be used as a target
        if (targetFormat == 131072
                || targetFormat == 2097152
                || targetFormat == 262144
                || targetFormat == 0
                || targetFormat == 1048576
                || targetFormat == 65536
                || targetFormat == 15
                || targetFormat == 524288)
            throwInvalidFormat();
    }

    private void throwInvalidFormat() {
        throw new ArgumentException2("Parameter 'format' is not valid");
    }
}
