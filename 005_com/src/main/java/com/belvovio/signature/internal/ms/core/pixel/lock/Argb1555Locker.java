/*
 * Locks into the 16-bit ARGB1555 layout. ColorCodec does the encoding, and Abstract16BitLocker
 * packs the result as two bytes, low byte first.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.ColorCodec;
import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;

public class Argb1555Locker extends Abstract16BitLocker {
    public Argb1555Locker(Bitmap bitmap, PixelFormatBase dstPixelFormat) {
        super(bitmap, dstPixelFormat);
    }

    @Override
    protected int rgbToPixel(int rgb) {
        return ColorCodec.encodeColorTo16bppArgb1555(rgb);
    }
}
