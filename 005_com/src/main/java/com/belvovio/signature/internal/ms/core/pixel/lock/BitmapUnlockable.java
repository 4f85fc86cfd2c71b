/*
 * Contract for writing a locked pixel buffer back into its bitmap.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

public interface BitmapUnlockable {
    void unlockBits();
}
