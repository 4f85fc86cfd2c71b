/*
 * Writes six bytes per pixel, two per channel, in blue, green, red order. The encoder path reads
 * three values per pixel from the window, red first, and writes each one low byte first. The
 * conversion path sends each 8-bit channel through encodeIndex from IndexTwoByteBase.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;

public class Rgb48PixelWriter extends IndexTwoByteBase {
    public Rgb48PixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        return new PixelTransformer.PixelOperation() {
            @Override
            public void apply(PixelWindow window, PixelByteStream out) {
                int r = window.read();
                int g = window.read();
                int b = window.read();
                // Each value is split low byte first: g = 0x1234 becomes 0x34 followed by 0x12,
                // and any bits above 16 are dropped.
                out.writeByte((byte) (b & 255));
                out.writeByte((byte) (b >> 8 & 255));
                out.writeByte((byte) (g & 255));
                out.writeByte((byte) (g >> 8 & 255));
                out.writeByte((byte) (r & 255));
                out.writeByte((byte) (r >> 8 & 255));
            }
        };
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        byte r = (byte) ((argb >> 16) & 255);
        byte g = (byte) ((argb >> 8) & 255);
        byte b = (byte) (argb & 255);
        // Channels go out in reverse order here too, so both paths produce a blue, green, red
        // layout.
        for (byte value : encodeIndex(b)) {
            out.writeByte(value);
        }
        for (byte value : encodeIndex(g)) {
            out.writeByte(value);
        }
        for (byte value : encodeIndex(r)) {
            out.writeByte(value);
        }
    }
}
