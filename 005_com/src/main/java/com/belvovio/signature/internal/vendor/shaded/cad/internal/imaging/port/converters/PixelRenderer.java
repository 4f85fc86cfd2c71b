/*
 * Writes a locked BitmapData back into the image when it is unlocked. render first checks the lock
 * state, then returns unless bit 1 of the lock flags is set or the formats match. Matching formats
 * go to the subclass's convert. Otherwise renderPixels reads each pixel from the locked bytes,
 * maps it with mapPixel and stores it in the image raster. Region and stride fields come from
 * RasterConverter.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.RasterConverter;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.PixelIterator;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.AccessViolationException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

public abstract class PixelRenderer extends RasterConverter implements Graphics
{
    /**
     * Holds the locked data being written back; its pixel buffer is the source for both convert
     * and renderPixels.
     */
    protected BitmapData bitmapData;

    protected PixelRenderer(RasterImage image, LockRequest request, BitmapData bitmapData)
    {
        super(image, request);
        this.bitmapData = bitmapData;
    }

    @Override
    public void render()
    {
        // Checks run before the early return, so invalid requests fail even when nothing would be
        // copied.
        checkLockState(bitmapData);
        if (!requiresPixelCopy())
            return;

        // Formats are compared as raw codes; any mismatch takes the general path.
        if (this.getImageFormat() == this.getRequestedFormat()) convert();
        else renderPixels();
    }

    protected abstract void convert();

    /**
     * Renders pixels to target image
     */
    protected void renderPixels()
    {
        final BufferedImage image = getImage();
        final WritableRaster raster = getRaster();
        final ColorModel colorModel = image.getColorModel();
        // A single element array is reused for every pixel instead of being allocated per call.
        final Object pixel = this.createPixelArray(raster);

        final PixelIterator iterator = this.createPixelIterator(getPixelBytes());
        iterator.forEach(new PixelIterator.PixelVisitor()
        {
            @Override
            public void visit(int x, int y, int x1, int y1, ByteStream row)
            {
                int color = readPixel(row);

                // mapPixel's result is treated as an int pixel in the default RGB model, which
                // ColorModel.getDataElements converts into the raster's own element layout.
                int a1 = mapPixel(color);
                // Writes at (x1, y1), the coordinates the iterator passes as the target position.
                raster.setDataElements(x1, y1, colorModel.getDataElements(a1, pixel));
            }
        });
    }

    protected int readPixel(ByteStream stream)
    {
        // The default reads one byte and returns it with no 0xFF mask. A table lookup such as
        // QuadCurveElement.mapPixel masks it.
        return stream.readByte();
    }

    protected abstract int mapPixel(int color);

    protected byte[] getPixelBytes()
    {
        // The buffer's data must be a byte array; any other array type fails this cast with
        // ClassCastException.
        return (byte[])bitmapData.getPixels().getBuffer().getData();
    }

    private void checkLockState(BitmapData bitmapData)
    {
        // With bit 1 of the flags set, locked data taller than the image always throws. Locked
        // data wider than the image throws unless the image format is 197634.
        if (this.isBit1Set(this.getLockFlags()) &&
                ((bitmapData.getWidth() > this.image.getWidth() && getImageFormat() != 197634) ||
                        (bitmapData.getHeight() > this.image.getHeight())))
        {
            throw new AccessViolationException();
        }

        // Requesting 1052676 with bit 1 set is allowed only when the image already has that
        // format.
        if (this.getRequestedFormat() == 1052676 && getImageFormat() != getRequestedFormat() &&
                this.isBit1Set(this.getLockFlags()))
        {
            throw new ArgumentException2("Parameter 'format' is not valid");
        }
    }

    private boolean requiresPixelCopy()
    {
        // True if bit 1 of the flags is set or the two formats are equal.
        return this.isBit1Set(getLockFlags()) || (getImageFormat() == getRequestedFormat());
    }
}
