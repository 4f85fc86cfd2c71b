/*
 * Read side of a lock: BitmapLocker.lockPixels calls readBitmap with its clone argument.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.imaging.PixelBuffer;

public interface PixelReader {
    PixelBuffer readBitmap(boolean clone);
}
