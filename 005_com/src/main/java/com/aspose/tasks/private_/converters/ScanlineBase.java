/*
 * Writes a caller's PixelBuffer back into the image on unlock. writePixels first validates buffer
 * size and format. If the lock lacks the write flag (bit 2) and the formats differ, it returns
 * without writing. Otherwise it lets the subclass copy rows when source and target formats match,
 * or converts each pixel with readPixel and mapColor and stores the ARGB result through the
 * image's color model.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelRegion;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ProtectedMemoryException;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.locking.RasterLockBase;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

// scanline based writer
public abstract class ScanlineBase extends RasterLockBase implements PixelWriter {
    protected PixelBuffer bitmap;

    protected ScanlineBase(Bitmap image, LockRegion region, PixelBuffer bitmap) {
        super(image, region);
        this.bitmap = bitmap;
    }

    @Override
    public void writePixels() {
        validateTarget(this.bitmap);
        if (!this.needsConversion())
            return;

        int sourceFormat = getSourceFormat();
        int targetFormat = getTargetFormat();

        if (sourceFormat == targetFormat) {
            copyRows();
        } else {
            writeConverted();
        }
    }

    protected abstract void copyRows();

    protected void writeConverted() {
        BufferedImage image = getImage();
        WritableRaster raster = getRaster2();
        ColorModel colorModel = image.getColorModel();
        // Scratch array sized to the raster's bands; getDataElements fills and returns it, so one
        // array serves every pixel.
        Object colorArray = createPixelArray(raster);
        PixelRegion source = createPixelBuffer(getSourceBytes());
        source.forEachPixel(new PixelRegion.Visitor() {
            @Override
            public void visit(int sourceX, int sourceY, int dx, int dy, PixelByteStream stream) {
                int pixel = readPixel(stream);
                int argb = mapColor(pixel);
                raster.setDataElements(dx, dy, colorModel.getDataElements(argb, colorArray));
            }
        });
    }

    protected int readPixel(PixelByteStream source) {
        // Returns the signed byte, so 0xFF reads as -1; mapColor implementations that index tables
        // must mask it.
        return source.readByte();
    }

    protected abstract int mapColor(int calculated);

    protected byte[] getSourceBytes() {
        return (byte[]) this.bitmap.getData().getHandle().getTarget();
    }

    private void validateTarget(PixelBuffer bitmap) {
        // A write lock fails if the buffer is taller than the image, or wider unless the image
        // format id is 197634.
        if (hasWriteFlag(getLockFormat())
                && (bitmap.getWidth() > image.getWidth() && image.getFormatId() != 197634 || bitmap.getHeight() > image.getHeight())) {
            throw new ProtectedMemoryException();
        }

        if (getTargetFormat() == 1052676
                && getSourceFormat() != getTargetFormat()
                && hasWriteFlag(getLockFormat())) {
            throw new ArgumentException2("Parameter 'format' is not valid");
        }
    }

    private boolean needsConversion() {
        // True for any write lock and for read locks with equal formats, so those still get copied
        // back.
        return hasWriteFlag(getLockFormat()) || getSourceFormat() == getTargetFormat();
    }

}
