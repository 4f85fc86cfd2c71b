/*
 * Writes each pixel as blue, green and red, each expanded through encodeValue from
 * Rgba64EncoderBase, followed by two bytes derived from alpha.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteStream;

public class Lab16PixelWriter extends Rgba64EncoderBase {
    public Lab16PixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        byte a = (byte) ((argb >> 24) & 255);
        byte r = (byte) ((argb >> 16) & 255);
        byte g = (byte) ((argb >> 8) & 255);
        byte b = (byte) (argb & 255);
        writeByte(out, b);
        writeByte(out, g);
        writeByte(out, r);
        // Alpha is multiplied by 32 and split by 255: for alpha 255, tmp is 8160, giving bytes
        // 8160 % 255 = 0 and 8160 / 255 = 32.
        int tmp = (a & 255) << 5;
        out.writeByte((byte) (tmp % 255));
        out.writeByte((byte) (tmp / 255 & 255));
    }

    /**
     * Writes every byte encodeValue returns for one channel, in the order returned.
     */
    private void writeByte(PixelByteStream out, byte b) {
        for (byte i : encodeValue(b)) {
            out.writeByte(i);
        }
    }
}
