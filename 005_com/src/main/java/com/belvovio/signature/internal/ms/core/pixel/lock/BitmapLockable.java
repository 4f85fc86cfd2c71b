/*
 * Contract for handing out a locked pixel buffer, with an option to skip reading the image.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

public interface BitmapLockable {
    RasterBuffer lockBits(boolean discardContent);
}
