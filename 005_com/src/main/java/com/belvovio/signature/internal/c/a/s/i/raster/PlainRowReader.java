/*
 * Copies 8-bit pixels from raw block data straight into the image's byte buffer, one row per
 * arraycopy, and maps single pixel values through the extended palette.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.ColorPalette;

import java.awt.image.DataBufferByte;

public class PlainRowReader extends PixelWriterBase {


    public PlainRowReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data){
        super(rasterBitmap, info, data);
    }

    @Override
    protected void writePixels() {
        byte[] source = this.rawBytes();
        final byte[] target = ((DataBufferByte) this.getDataBuffer()).getData();
        int targetWidth = getBufferedImage().getWidth();
        int sourceWidth = this.blockWidth;
        // Example: originX 3, originY 2 and an image width of 100 start at 203. Source rows are
        // blockWidth plus padding apart.
        int destinationIndex = this.originX + this.originY * targetWidth;
        int sourceIndex = 0;

        for (int i = 0; i < this.blockHeight; i++) {
            System.arraycopy(source, sourceIndex, target, destinationIndex, sourceWidth);
            destinationIndex += targetWidth;
            sourceIndex += padding + sourceWidth;
        }
    }

    @Override
    protected int transformPixel(int origin) {
        // Masking turns negative byte values into indexes 128 to 255.
        return ColorPalette.EXTENDED_PALETTE[origin & 0xFF];
    }

}
