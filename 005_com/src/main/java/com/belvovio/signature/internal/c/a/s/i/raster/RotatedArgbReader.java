/*
 * Writes 4-byte pixels straight into the image's byte buffer, reordering each from blue, green,
 * red, alpha to alpha, blue, green, red. The generic visitor path is disabled, so writePixels is
 * the only way pixels arrive.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.common.imaging.engine.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

import java.awt.image.DataBufferByte;

public class RotatedArgbReader extends ArgbReader {
    public RotatedArgbReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
    }

    @Override
    protected void writePixels() {

        byte[] source = this.rawBytes();
        final byte[] target = ((DataBufferByte) getDataBuffer()).getData();

        // A block covering the whole image is converted in one call over all its pixels.
        if (originX == 0 && originY == 0 && blockWidth == getBufferedImage().getWidth()
                && blockHeight == getBufferedImage().getHeight()) {
            //Fast copy
            copyArgbRows(source, target, 0, 0, blockWidth * blockHeight);
        } else {
            int dstWidth = getBufferedImage().getWidth() * 4;
            int blockWidth1 = blockWidth * 4;
            // At four bytes per pixel, originX 2, originY 1 and an image width of 10 give 8 + 40 =
            // 48.
            int dstIndex = originX * 4 + originY * dstWidth;
            int srcIndex = 0;
            for (int i = 0; i < blockHeight; i++) {
                copyArgbRows(source, target, srcIndex, dstIndex, blockWidth);
                dstIndex += dstWidth;
                // Source rows sit blockWidth * 4 bytes plus padding apart.
                srcIndex += padding + blockWidth1;
            }

        }


    }

    /**
     * Converts width pixels from srcIndex onward; bytes B, G, R, A at the source become A, B, G, R
     * at the target.
     */
    private void copyArgbRows(byte[] source, byte[] target, int srcIndex, int dstIndex, int width) {
        for (int i = 0; i < width; i++) {
            int a = source[srcIndex + 3];
            int b = source[srcIndex];
            int g = source[srcIndex + 1];
            int r = source[srcIndex + 2];

            target[dstIndex] = (byte) a;
            target[dstIndex + 1] = (byte) b;
            target[dstIndex + 2] = (byte) g;
            target[dstIndex + 3] = (byte) r;

            srcIndex += 4;
            dstIndex += 4;
        }
    }

    @Override
    protected PixelScanner.PixelVisitor createTransform() {
        throw new InvalidOperationException("This method must not be called!");
    }
}
