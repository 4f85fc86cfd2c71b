package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

/**
 * Base class for writers that transfer raw bytes into the raster through a PixelVisitor.
 *
 */
public abstract class TransformWriterBase extends PixelWriterBase {

    /**
     * Creates a new instance.
     *
     * @param baseBitmap The parent bitmap.
     * @param info       The image info.
     * @param imageData  Image byte data.
     */
    protected TransformWriterBase(RasterBitmap baseBitmap, ImageInfo info, BitmapData imageData) {
        super(baseBitmap, info, imageData);
    }

    @Override
    protected void writePixels() {
        // Both cursors cover the same rectangle. The subclass visitor moves data between the raw
        // bytes and the image raster.
        final RasterCursor rasterData = new RasterCursor(this.width, this.height, this.pixelFormat,
                this.bitDepth, this.getBufferedImage());
        final ByteCursor writerData = this.createRasterData(this.rawBytes());
        new PixelScanner(this.width, this.height, this.pixelFormat, this.bitDepth, rasterData, writerData)
                .scan(createTransform());
    }

    /**
     * Creates PixelVisitor for current class.
     */
    protected abstract PixelScanner.PixelVisitor createTransform();

    @Override
    protected int transformPixel(int argb) {
        // Identity, so the generic path stores whatever readPixel returns.
        return argb;
    }
}
