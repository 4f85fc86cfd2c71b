/*
 * Copies source elements straight into a lock buffer of 64 bits per pixel when formats match. For
 * each pixel it reads four elements in red, green, blue, alpha order. It writes them as four
 * 16-bit little-endian values in blue, green, red, alpha order, so each pixel takes eight bytes.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.ImageElementBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelBuffer;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.lock.iteration.PixelCopyIterator;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;

public abstract class Argb64Locker extends AbstractWideLocker {
    protected Argb64Locker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    protected PixelCopyIterator.PixelCopier createPixelWriter() {
        return new PixelCopyIterator.PixelCopier() {
            @Override
            public void copy(ImageElementBuffer src, PixelBuffer buffer) {
                // The source order is red, green, blue, alpha. Reading more or fewer than four
                // elements would shift every later pixel.
                int red = src.getNextElem();
                int green = src.getNextElem();
                int blue = src.getNextElem();
                int alpha = src.getNextElem();

                // Each channel becomes two bytes, low byte first. For example, blue 0x1234 is
                // written as 0x34, then 0x12. Bits above 15 are dropped.
                buffer.packNextPixel((byte) ((blue >> 0) & 255));
                buffer.packNextPixel((byte) ((blue >> 8) & 255));

                buffer.packNextPixel((byte) ((green >> 0) & 255));
                buffer.packNextPixel((byte) ((green >> 8) & 255));

                buffer.packNextPixel((byte) ((red >> 0) & 255));
                buffer.packNextPixel((byte) ((red >> 8) & 255));

                buffer.packNextPixel((byte) ((alpha >> 0) & 255));
                buffer.packNextPixel((byte) ((alpha >> 8) & 255));
            }
        };
    }
}
