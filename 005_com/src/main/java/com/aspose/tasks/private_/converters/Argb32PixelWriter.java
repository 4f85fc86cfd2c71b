/*
 * Writes 32-bit pixels for a locked bitmap region. The encoder path reads one packed int per pixel
 * from a window, and the conversion path passes each colour unchanged through mapPixel; both end
 * in writePixel, which emits four bytes per pixel.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.pixels.PixelTransformer;
import com.aspose.tasks.private_.pixels.PixelWindow;

public class Argb32PixelWriter extends EncodedRasterBase {
    public Argb32PixelWriter(Bitmap bitmap, LockRegion region) {
        super(bitmap, region);
    }

    @Override
    protected PixelTransformer.PixelOperation createEncoder() {
        return new PixelTransformer.PixelOperation() {
            @Override
            public void apply(PixelWindow window, PixelByteStream out) {
                int argb = window.read();
                writePixel(argb, out);
            }
        };
    }

    @Override
    protected void writePixel(int argb, PixelByteStream out) {
        byte a = (byte) ((argb >> 24) & 255);
        byte r = (byte) ((argb >> 16) & 255);
        byte g = (byte) ((argb >> 8) & 255);
        byte b = (byte) (argb & 255);
        // Bytes go out from the low end of the int: argb 0x80FF4010 writes 0x10, 0x40, 0xFF, 0x80,
        // which is blue, green, red, alpha.
        out.writeByte(b);
        out.writeByte(g);
        out.writeByte(r);
        out.writeByte(a);
    }

    @Override
    protected int mapPixel(int argb) {
        // No remapping is done, so writePixel receives the colour model's ARGB value as it is.
        return argb;
    }
}
