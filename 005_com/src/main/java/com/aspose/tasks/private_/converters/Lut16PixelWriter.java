/*
 * Writes each pixel as three 16-bit entries from a shared lookup table, in blue, green, red order,
 * then two alpha bytes computed the same way as in Lab16PixelWriter.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.lookup.LookupTables;
import com.aspose.tasks.private_.pixels.PixelByteStream;

public class Lut16PixelWriter extends Rgba64EncoderBase {
    public Lut16PixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        int a = (argb >> 24) & 255;
        int r = (argb >> 16) & 255;
        int g = (argb >> 8) & 255;
        int b = argb & 255;
        writeLookupEntry(out, b, a);
        writeLookupEntry(out, g, a);
        writeLookupEntry(out, r, a);
        // For alpha 128, tmp is 4096, which gives 4096 % 255 = 16 and 4096 / 255 = 16.
        int tmp = (a & 255) << 5;
        out.writeByte((byte) (tmp % 255));
        out.writeByte((byte) (tmp / 255 & 255));
    }

    private void writeLookupEntry(PixelByteStream out, int value, int alpha) {
        // The index puts the channel in the high byte and alpha in the low byte, so value 10 with
        // alpha 255 reads entry 10 * 256 + 255 = 2815. The entry is written high byte first.
        int val = LookupTables.getLookupTable()[(value << 8 | alpha) & 0xFFFF];
        out.writeByte((byte) (val >> 8 & 255));
        out.writeByte((byte) (val & 255));
    }

}
