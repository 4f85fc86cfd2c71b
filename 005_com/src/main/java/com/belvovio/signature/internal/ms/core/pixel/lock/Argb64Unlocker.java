/*
 * Writes a lock buffer of 64 bits per pixel back into the image when formats match, mirroring
 * Argb64Locker. Each pixel's eight bytes are read as four little-endian 16-bit values in blue,
 * green, red, alpha order. They are stored into the image elements in red, green, blue, alpha
 * order. alpha combines an 8-bit and a 16-bit alpha into one 8-bit value.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.copy.BufferedImageCopier;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.ImageElementBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelCopyIterator;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

/**
 * 16-bit unlocker
 */
public abstract class Argb64Unlocker extends AbstractDirectUnlocker {

    protected Argb64Unlocker(Bitmap bitmap, PixelFormatBase dstPixelFormat, RasterBuffer lockedData) {
        super(bitmap, dstPixelFormat, lockedData);
    }
    @Override
    protected PixelCopyIterator.PixelCopier createPixelWriter() {
        return new PixelCopyIterator.PixelCopier() {
            @Override
            public void copy(ImageElementBuffer src, PixelBuffer buffer) {
                int red = 0, green = 0, blue = 0, alpha = 0;
                // The buffer holds the channels in blue, green, red, alpha order, two bytes each.
                int blue64 = readNextElem(buffer);

                int green64 = readNextElem(buffer);

                int red64 = readNextElem(buffer);

                int alpha64 = readNextElem(buffer);
                // These keep the low 16 bits of each value. readNextElem already returns 0 to
                // 65535, so the values come through unchanged.
                blue = (((blue64 >> 8) & 255) << 8  | (blue64 & 255));
                red = (((red64 >> 8) & 255) << 8  | (red64 & 255));
                green = (((green64 >> 8) & 255) << 8  | (green64 & 255));
                alpha = (((alpha64 >> 8) & 255) << 8  | (alpha64 & 255));

                // Image elements take red, green, blue, alpha order, which is the reverse of the
                // buffer's color order.
                src.setNextElem(red);
                src.setNextElem(green);

                src.setNextElem(blue);
                src.setNextElem(alpha);
            }
            private int readNextElem(PixelBuffer buffer) {
                // The low byte comes first. For example, 0x34 then 0x12 give 0x1234. The mask with
                // 255 stops negative bytes from sign-extending.
                byte elem64Low = buffer.unpackNextPixel();
                byte elem64High = buffer.unpackNextPixel();
                return ((((int)elem64High) & 255) << 8)  | (((int)elem64Low) & 255);
            }
        };
    }

    /**
     * Computes alpha32bpp + alpha64bpp × 255 and shifts it right by 5. For example, 10 and 2 give
     * 520, and 520 >> 5 = 16. If the shifted value exceeds 255, the unshifted sum goes through
     * as8BitColorComponent instead.
     */
    protected int alpha(int alpha32bpp, int alpha64bpp) {
        int intermediate = alpha32bpp + alpha64bpp * 255;
        if ((intermediate >> 5) > 255) {
            return (BufferedImageCopier.as8BitColorComponent(intermediate) & 255);
        }
        return ( (intermediate >> 5) & 255);
    }
}
