package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;

/**
 * Row filter that maps each color channel through a lookup table keyed by channel value and alpha
 */
public class LookupRowWriter extends ChannelTransformBase {
    /**
     * Creates row filter
     *
     * @param raster source bitmap
     * @param info   target image info
     */
    public LookupRowWriter(RasterBitmap raster, ImageInfo info) {
        super(raster, info);
    }

    /**
     * Writes the B, G and R channels as looked-up 16-bit values, followed by the scaled alpha
     *
     * @param color ARGB color
     * @param dst   pixel destination
     */
    @Override
    protected void writePixel(int color, ByteCursor dst) {
        // A R G B
        int a = (int) ((color >> 24) & 255);
        int r = (int) ((color >> 16) & 255);
        int g = (int) ((color >> 8) & 255);
        int b = (int) ((color) & 255);

        // Each pixel takes 8 bytes: B, G and R as two looked-up bytes each, then two alpha bytes.
        this.writeLookupBytes(dst, b, a);
        this.writeLookupBytes(dst, g, a);
        this.writeLookupBytes(dst, r, a);

        // Alpha is multiplied by 32 and split into remainder and quotient of 255. For a=255: 8160
        // gives bytes 0 and 32. For a=128: 4096 gives bytes 16 and 16.
        dst.put((byte) (((a & 255) << 5) % 255));
        dst.put((byte) (((((a & 255) << 5) / 255)) & 255));
    }

    /**
     * Writes the looked-up value of a channel as two bytes, high byte first
     *
     * @param dst          pixel destination
     * @param channelValue channel value
     * @param alpha        alpha value
     */
    private void writeLookupBytes(ByteCursor dst, int channelValue, int alpha) {
        // The channel sits in the high byte and alpha in the low byte. For channel 200 and alpha
        // 255 the index is 51455, and all indexes fall in 0..65535.
        int lookupIndex = (channelValue << 8) | alpha;
        int value = ImageHeaderReader.getArgbTable()[lookupIndex & 0xFFFF];
        // The 16-bit value is written high byte first.
        dst.put((byte) ((value >> 8) & 255));
        dst.put((byte) ((value) & 255));
    }
}
