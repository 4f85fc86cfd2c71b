/*
 * Base for readers whose pixel values pass through unchanged and which need each value widened
 * into a two-byte little-endian pair through a header lookup; subclasses supply the pixel writer.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.ImageInfo;

public abstract class AbstractByteReader extends AbstractRowReader {
    protected AbstractByteReader(RasterBitmap rasterBitmap, ImageInfo info) {
        super(rasterBitmap, info);
    }

    /**
     * Example: a lookup result of 0x1234 gives {0x34, 0x12}, and 0x7F gives {0x7F, 0x00}. Bits
     * above the low 16 are dropped.
     */
    protected byte[] toTwoBytes(byte index) {
        byte[] bytes = new byte[2];

        int lookupValue = ImageHeaderReader.lookupByteValue(index);

        if (lookupValue > 0xFF) {
            // Value needs two bytes: low byte first
            bytes[0] = (byte) (lookupValue & 0xFF);
            bytes[1] = (byte) ((lookupValue >> 8) & 0xFF);
        } else {
            bytes[0] = (byte) (lookupValue & 0xFF);
            bytes[1] = (byte) (0x00);
        }

        return bytes;

    }

    @Override
    protected int transformPixel(int origin) {
        return origin;
    }
}
