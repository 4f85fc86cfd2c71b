/*
 * Adds a helper that writes a scaled byte as a two-byte little-endian index, and leaves color
 * values unchanged in mapColor.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.scaling.ImageCropper;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;

public abstract class IndexTwoByteBase extends EncodedRasterBase {
    protected IndexTwoByteBase(Bitmap image, LockRegion region) {
        super(image, region);
    }


    protected byte[] encodeIndex(byte source) {
        byte[] buffer = new byte[2];
        int index = ImageCropper.scale(source);
        // Low byte first: 0x1234 gives {0x34, 0x12}; any result of 0xff or less, negative ones
        // included, gets a zero high byte.
        if (index > 0xff) {
            buffer[0] = (byte) (index & 0xFF);
            buffer[1] = (byte) (((index) >> 8) & 0xFF);
        } else {
            buffer[0] = (byte) (index & 0xFF);
            buffer[1] = 0;
        }

        return buffer;
    }

    @Override
    protected int mapColor(int calculated) {
        return calculated;
    }
}
