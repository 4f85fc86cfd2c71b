/*
 * Reads a locked region of a four-byte-per-pixel YCCK image, converting pixels through the image's
 * own colour space. packRows calls convertPixels once for a whole unpadded image and once per row
 * otherwise, with rowPadding between output rows. Every conversion-path hook and createEncoder
 * throws, so this writer works only when the source and target formats match.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.colorspaces.YcckColorSpace;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class YcckPixelWriter extends EncodedRasterBase {
    private YcckColorSpace ycckSpace;

    public YcckPixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
        // The cast requires the bitmap's colour model to use a YcckColorSpace; with any other
        // colour space, construction fails with ClassCastException.
        this.ycckSpace = (YcckColorSpace) bitmap.getBufferedImage().getColorModel().getColorSpace();
    }

    @Override
    protected void packRows(byte[] buffer) {
        byte[] data = ((DataBufferByte) getDataBuffer2()).getData();
        BufferedImage image = getImage();
        if (originX == 0 && originY == 0 && rowBytes == image.getWidth() && height == image.getHeight() && rowPadding == 0) {
            // The last argument is a pixel count, so the byte length is divided by 4.
            ycckSpace.convertPixels(data, 0, buffer, 0, data.length / 4);
        } else {
            int stride = image.getWidth() * 4;
            int len = rowBytes * 4;
            // Region start in bytes: origin (2, 3) in an image 8 pixels wide gives 8 + 3 * 32 =
            // 104.
            int idxFrom = originX * 4 + originY * stride;
            int idxTo = 0;
            for (int row = 0; row < height; row++) {
                ycckSpace.convertPixels(data, idxFrom, buffer, idxTo, len / 4);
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
    protected void convertRows(byte[] buffer) {
        // readBitmap calls convertRows whenever the source and target formats differ, so such a
        // request fails here.
        throw new InvalidOperationException2("Ycck locker can process only YCCK image");
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        throw new InvalidOperationException2("Ycck locker can process only YCCK image");
    }

    @Override
    protected int mapPixel(int argb) {
        throw new InvalidOperationException2("Ycck locker can process only YCCK image");
    }
}
