/*
 * Reads a locked region as four bytes per pixel. When the source and target formats match,
 * packRows copies raw bytes, in one block for a full unpadded image and otherwise row by row. When
 * they differ, writePixel converts each ARGB colour's RGB with the colour space from ColorSpaces
 * and writes the first four resulting components. createEncoder refuses to run.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.colorspaces.ColorSpaces;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class CmykPixelWriter extends EncodedRasterBase {
    private ColorSpace colorSpace = ColorSpaces.createColorSpace();

    public CmykPixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected void packRows(byte[] buffer) {
        byte[] data = ((DataBufferByte) getDataBuffer2()).getData();
        BufferedImage image = getImage();
        // The single block copy needs the region to be the whole image with no padding, because
        // only then does the buffer have the same layout as the raster data.
        if (originX == 0 && originY == 0 && rowBytes == image.getWidth() && height == image.getHeight() && rowPadding == 0) {
            System.arraycopy(data, 0, buffer, 0, data.length);
        } else {
            int stride = image.getWidth() * 4;
            int len = rowBytes * 4;
            // Byte offset of the region's first pixel at 4 bytes a pixel: origin (3, 1) in a
            // 50-pixel-wide image gives 12 + 200 = 212.
            int idxFrom = originX * 4 + originY * stride;
            int idxTo = 0;
            for (int row = 0; row < height; row++) {
                System.arraycopy(data, idxFrom, buffer, idxTo, len);
                idxFrom += stride;
                idxTo += rowPadding + len;
            }
        }
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        throw new InvalidOperationException2("This method must not be called!");
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        // Channels are scaled to 0..1 for fromRGB. Each resulting component is then scaled back to
        // 0..255 and truncated, so 0.5 becomes 127.
        float[] cvt = colorSpace.fromRGB(new float[]{(argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F});
        out.writeByte((byte) (int) (cvt[0] * 255.0F));
        out.writeByte((byte) (int) (cvt[1] * 255.0F));
        out.writeByte((byte) (int) (cvt[2] * 255.0F));
        out.writeByte((byte) (int) (cvt[3] * 255.0F));
    }

    @Override
    protected int mapPixel(int argb) {
        return argb;
    }
}
