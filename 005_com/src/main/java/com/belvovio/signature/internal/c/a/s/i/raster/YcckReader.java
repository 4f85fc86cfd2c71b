/*
 * Converts four-channel raw block data with the image's YcckColorSpace directly into its byte
 * buffer, four bytes per pixel. Every generic entry point throws InvalidOperationException, so
 * writePixels is the only working path.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.common.imaging.engine.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.colorspace.YcckColorSpace;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.PixelScanner;
import com.belvovio.signature.internal.imaging.codec.BitmapData;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class YcckReader extends TransformWriterBase {
    public YcckReader(RasterBitmap rasterBitmap, ImageInfo info, BitmapData data) {
        super(rasterBitmap, info, data);
        // The cast throws ClassCastException unless the image's colour model uses a
        // YcckColorSpace, so this reader can be built only for such images.
        colorSpace = (YcckColorSpace) rasterBitmap.getBufferedImage().getColorModel().getColorSpace();
    }

    /**
     * The declaration has no initializer, so the value set in the constructor stays.
     */
    private YcckColorSpace colorSpace;

    @Override
    protected PixelScanner.PixelVisitor createTransform() {
        throw new InvalidOperationException("This method must not be called!");
    }

    @Override
    protected void writeGeneric() {
        throw new InvalidOperationException("Ycck unlocker can process only " +
                "YCCK image");
    }

    @Override
    protected int readPixel(ByteCursor reader) {
        throw new InvalidOperationException("Ycck unlocker can process only " +
                "YCCK image");
    }

    @Override
    protected void writePixels() {
        byte[] source = this.rawBytes();
        final byte[] target = ((DataBufferByte) getDataBuffer()).getData();

        BufferedImage image = this.getBufferedImage();

        // For the whole image with no padding, source and target are contiguous, so one call
        // converts target.length / 4 pixels.
        if (originX == 0 && originY == 0 && blockWidth ==
                image.getWidth() && blockHeight == image.getHeight()
                && this.padding == 0) {
            //Fast copy whole with direct conversion
            this.colorSpace.convertCmykToYcck(source, 0, target,
                    0, target.length / 4);
        } else {
            //Slow per-row conversion
            int dstWidth = image.getWidth() * 4;
            int blockWidth1 = blockWidth * 4;
            // Example: originX 2, originY 1 and an image width of 10 give 8 + 40 = 48.
            int dstIndex = originX * 4 + originY * dstWidth;
            int srcIndex = 0;
            for (int i = 0; i < blockHeight; i++) {
                // blockWidth1 / 4 equals blockWidth, the pixel count per row. Source rows advance
                // by four times that count plus padding.
                this.colorSpace.convertCmykToYcck(source, srcIndex, target,
                        dstIndex, blockWidth1 / 4);
                dstIndex += dstWidth;
                srcIndex += padding + blockWidth1;
            }
        }

    }
}
