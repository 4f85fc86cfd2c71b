/*
 * Adapts a pixel-row callback to the byte-row interface that BitmapWriter receives, forwarding
 * copies of the bounds and both points.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

class RowCallbackAdapter implements ByteRowFilter {
    private final PixelRowFilter callback;

    public RowCallbackAdapter(PixelRowFilter callback) {
        this.callback = callback;
    }

    @Override
    public void filterBytes(Rectangle2 bounds, byte[] data, Point2 firstPoint, Point2 secondPoint) {
        // The byte data is not forwarded; the pixel argument is always null.
        callback.filterRow(bounds.copy(), null, firstPoint.copy(), secondPoint.copy());
    }
}
