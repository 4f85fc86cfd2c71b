/*
 * Turns 3-byte pixel data into packed int pixels and forwards them, with the same rectangle and
 * borders, to an AssignmentList.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Border;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.core.Rectangle;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.errors.ArgumentException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.AssignmentList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.loading.BaseGraphics;

class PixelPacker implements BaseGraphics {

    private final AssignmentList consumer;

    public PixelPacker(AssignmentList consumer) {
        this.consumer = consumer;
    }

    @Override
    public void processData(Rectangle r, byte[] data, Border sourceBorder, Border targetBorder) {
        // Throws before any conversion, so a partial pixel never reaches the consumer. Empty data
        // passes and yields an empty pixel array.
        if (data.length % 3 != 0) {
            throw new ArgumentException("Data must contain 3 bytes for each pixel.");
        }

        int[] pixels = new int[data.length / 3];

        for (int i = 0, p = 0; i < data.length; i += 3) {
            // Bytes are taken in blue, green, red order and alpha is forced to 0xff, so the bytes
            // 0x10, 0x20, 0x30 become 0xff302010.
            pixels[p++] = (int) 0xff000000 | (data[i + 2] & 0xff) << 16 // red
                    | (data[i + 1] & 0xff) << 8 // green
                    | (data[i] & 0xff); // blue
        }

        this.consumer.processPixels(r.copy(), pixels, sourceBorder, targetBorder);
    }
}
