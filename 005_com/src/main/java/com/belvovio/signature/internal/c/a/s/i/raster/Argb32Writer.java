package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;

/**
 * Argb32Writer class implements conversion of RGBA pixels to BGRA
 *
 */
public class Argb32Writer extends ChannelTransformBase {

    /**
     * Creates a new instance.
     *
     * @param baseBitmap The parent bitmap.
     * @param info       The image info.
     */
    public Argb32Writer(RasterBitmap baseBitmap, ImageInfo info) {
        super(baseBitmap, info);
    }

    /**
     * Writes converted RGBa pixel to BGRA data array.
     *
     * @param pixel      Pixel value after converting.
     * @param byteCursor Cursor object for BGRa array.
     */
    @Override
    protected void writePixel(int pixel, ByteCursor byteCursor) {
        final byte alpha = (byte) (pixel >> 24 & 0xFF);
        final byte red = (byte) (pixel >> 16 & 0xFF);
        final byte green = (byte) (pixel >> 8 & 0xFF);
        final byte blue = (byte) (pixel & 0xFF);

        // Blue, green and red are each written as the two bytes returned by toTwoBytes.
        this.writeByte(byteCursor, blue);
        this.writeByte(byteCursor, green);
        this.writeByte(byteCursor, red);

        // Alpha is scaled by 32 and split into a remainder byte and a quotient byte by 255. Alpha
        // 255 gives 8160, which writes 0 then 32. Alpha 10 gives 320, which writes 65 then 1.
        final int allo = (alpha & 0xFF) << 5;
        byteCursor.put((byte) (allo % 255));
        byteCursor.put((byte) (allo / 255 & 0xFF));
    }

    private void writeByte(ByteCursor byteCursor, byte orig) {
        final byte[] bytes = this.toTwoBytes(orig);
        for (byte i : bytes) {
            byteCursor.put(i);
        }
    }
}
