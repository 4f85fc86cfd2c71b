/*
 * Writes back a locked buffer of one byte per pixel. When formats match, rows are copied byte for
 * byte into the image's byte data. Otherwise each byte is looked up in Palette256Indexed to get
 * its color.
 */
package com.belvovio.signature.internal.ms.core.pixel.lock;

import com.belvovio.signature.internal.shared.port.ms.core.drawing.imaging.pixel.PixelFormatBase;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.IndexedPalettes;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;

import java.awt.image.DataBufferByte;

public class ByteCopyLockBits extends AbstractLockBitsUnlocker {
    public ByteCopyLockBits(Bitmap bitmap, PixelFormatBase lockBufferPixelFormat, RasterBuffer lockedData) {
        super(bitmap, lockBufferPixelFormat, lockedData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        byte[] lockedBuffer = getLockedBytes();
        byte[] data = ((DataBufferByte)getSrcImageDataBuffer()).getData();
        // Uses the image width as its row stride in bytes. For example, with width 100 and a lock
        // at (5, 2), dstIdx starts at 5 + 2 × 100 = 205.
        int stride = getSrcImage().getWidth();
        final int rowLength = this.lockWidth;
        int dstIdx = lockX + lockY * stride;
        int srcIdx = 0;
        int rightStride = this.lockedBufferTail;
        for (int i = 0 ; i < this.lockHeight; i++){
            System.arraycopy(lockedBuffer, srcIdx, data, dstIdx, rowLength);
            // Each locked row is lockWidth bytes followed by lockedBufferTail padding bytes. Those
            // padding bytes are skipped, not copied.
            srcIdx += rowLength + rightStride;
            dstIdx += stride;
        }
    }

    @Override
    protected int convertPixelToColor(int pixel) {
        // The mask turns the signed byte into 0 to 255 before it is used as an index.
        return  IndexedPalettes.Palette256Indexed[(pixel & 0xFF)];
    }
}
