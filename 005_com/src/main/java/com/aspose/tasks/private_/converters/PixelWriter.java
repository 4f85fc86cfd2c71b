/*
 * Write side of a lock: BitmapLocker.unlockPixels calls writePixels once per unlock.
 */
package com.aspose.tasks.private_.converters;

public interface PixelWriter {
    void writePixels();
}
