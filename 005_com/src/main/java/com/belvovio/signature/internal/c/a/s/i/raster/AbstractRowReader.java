/*
 * Moves a rectangular block between a raw byte array and the buffered image. It pairs a raster
 * cursor over the block with a byte cursor over the array, and a pixel scanner visits every
 * position. Subclasses decide the direction and format of each step through createPixelWriter.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.pixelcursor.RasterCursor;

public abstract class AbstractRowReader extends PixelReaderBase {
    protected AbstractRowReader(RasterBitmap rasterBitmap, ImageInfo info) {
        super(rasterBitmap, info);
    }

    @Override
    protected void copyRows(byte[] dataSource) {
        RasterCursor target = new RasterCursor(originX, originY, blockWidth, blockHeight, getBufferedImage());
        ByteCursor source = this.createRasterData(dataSource);

        PixelScanner pixelScanner = new PixelScanner(originX, originY, blockWidth, blockHeight, target, source);
        PixelScanner.PixelVisitor pixelWriter = createPixelWriter();
        pixelScanner.scan(pixelWriter);
    }

    protected abstract PixelScanner.PixelVisitor createPixelWriter();
}
