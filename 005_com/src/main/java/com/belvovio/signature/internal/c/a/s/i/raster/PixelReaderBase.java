package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.core.awt.system.ex.ArgumentException;
import com.belvovio.signature.internal.core.awt.system.imaging.access.BitmapAccessor;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;

/**
 * Base class for readers that copy image pixels into a byte array.
 *
 */
public abstract class PixelReaderBase extends BitmapAccessor implements RasterSource {

    /**
     * Creates a new instance.
     *
     * @param baseBitmap The parent bitmap.
     * @param info       The image info.
     */
    protected PixelReaderBase(RasterBitmap baseBitmap, ImageInfo info) {
        super(baseBitmap, info);
    }

    @Override
    public BitmapData openSource(boolean headerOnly) {
        // Validation runs first, so invalid parameters throw before the buffer is allocated.
        this.checkParameters();
        // The buffer holds bandCount * bitDepth bytes. With headerOnly it stays zero-filled and no
        // pixels are read.
        final byte[] bytes = new byte[this.bandCount * this.bitDepth];

        if (!headerOnly) {
            // Direct row copying is used when the source width equals the info type. Otherwise
            // each pixel goes through the color model.
            if (this.getSourceWidth() == this.getInfoType()) {
                this.copyRows(bytes);
            } else {
                this.convertRows(bytes);
            }
        }
        return new BitmapData(this.pixelFormat, this.bitDepth, this.getInfoType(), this.bandCount, 0,
                bytes);
    }

    /**
     * Called from openSource to get result image data.
     *
     * @param bytes Destination byte array.
     */
    protected abstract void copyRows(byte[] bytes);

    /**
     * Reads every pixel as ARGB via the image's ColorModel, converts it with transformPixel, and
     * stores it with writePixel.
     */
    protected void convertRows(final byte[] bytes) {
        BufferedImage _image = this.getBufferedImage();

        final ColorModel colorModel = _image.getColorModel();
        final WritableRaster raster = _image.getRaster();

        // One element array is reused for every getDataElements call.
        final Object pixelArray = createPixelArray(raster);

        this.createPixelBuffer(bytes).scan(new GridScanner.GridVisitor() {
            @Override
            public void visit(int width, int height, int x, int y, ByteCursor cursor) {
                final int rgb = colorModel.getRGB(raster.getDataElements(x, y, pixelArray));
                final int pixel = transformPixel(rgb);
                writePixel(pixel, cursor);
            }
        });
    }

    /**
     * Writes converted bytes to byte array.
     *
     * @param pixel      Pixel data after converting.
     * @param byteCursor Destination cursor.
     */
    protected abstract void writePixel(int pixel, ByteCursor byteCursor);

    /**
     * Converts a source pixel color to the destination format.
     *
     * @param argb Source pixel color.
     * @return Result pixel color.
     */
    protected abstract int transformPixel(int argb);

    /**
     * Checks image parameters.
     *
     * @throws ArgumentException
     */
    protected void checkParameters() {
        // Rejects a negative width or height, a pixelFormat or bitDepth below 1, and any case
        // where width + pixelFormat or height + bitDepth exceeds the image limits.
        if (this.width < 0 || this.height < 0 ||
                this.pixelFormat < 1 || this.bitDepth < 1 ||
                this.width + this.pixelFormat > this.imageLimits.getMaxWidth() ||
                this.height + this.bitDepth > this.imageLimits.getMaxHeight())
            this.throwInvalidFormat();
        final int imageType = this.getInfoType();
        // Info type 1052676 is rejected when the first flag is set, unless the source width is
        // also 1052676.
        if (this.getSourceWidth() != 1052676 && imageType == 1052676 &&
                hasFirstFlag(this.getInfoFlags()))
            this.throwInvalidFormat();

        // A flags value of exactly 4 is always rejected.
        if (this.getInfoFlags() == 4)
            this.throwInvalidFormat();

        // Every listed type is rejected. throwInvalidFormat always throws, so no case falls
        // through to the next. All other types pass.
        switch (imageType) {
            case 65536:
            case 131072:
            case 262144:
            case 524288:
            case 1048576:
            case 2097152:
                this.throwInvalidFormat();
            case 0:
            case 15:
                this.throwInvalidFormat();
        }
    }

    /**
     * Never returns normally.
     */
    private void throwInvalidFormat() {
        throw new ArgumentException("Parameter 'format' is not valid");
    }
}
