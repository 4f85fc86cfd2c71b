/*
 * Turns 3-byte pixels into opaque packed ints for a PixelRowFilter: byte 0 goes to the low 8 bits
 * and byte 2 to bits 16 to 23. For example, bytes 10, 20, 30 become 0xFF1E140A.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

class RgbToArgbSink implements ByteRowFilter {
    private final PixelRowFilter sink;

    public RgbToArgbSink(PixelRowFilter sink) {
        this.sink = sink;
    }

    @Override
    public void filterBytes(Rectangle2 bounds, byte[] data, Point2 start, Point2 line) {
        // Partial pixels are rejected rather than dropped.
        if (data.length % 3 != 0) {
            throw new ArgumentException2("Data must contain 3 bytes for each pixel.");
        }

        int[] pixels = new int[data.length / 3];
        int index = 0;
        for (int i = 0; i < data.length; i += 3) {
            pixels[index++] = (255 << 24) | ((data[i + 2] & 255) << 16) | ((data[i + 1] & 255) << 8) | (data[i] & 255);
        }

        this.sink.filterRow(bounds.copy(), pixels, start.copy(), line.copy());
    }
}
