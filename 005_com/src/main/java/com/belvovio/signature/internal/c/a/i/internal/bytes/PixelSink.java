/*
 * A disposable receiver for pixel data: writePixels takes a buffer with its area and its start and
 * end points, and finish takes no data.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.environment.Disposable;

/**
 * Receives pixel data for a region.
 */
public interface PixelSink extends Disposable {
   void writePixels(final int[] pixels, final Rectangle2 area, final Point2 start, final Point2 end);

   void finish();
}
