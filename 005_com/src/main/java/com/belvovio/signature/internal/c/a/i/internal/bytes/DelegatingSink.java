/*
 * Forwards each compose call to a wrapped composer. The rectangle and both points are passed as
 * the results of their copy() calls, while the pixel array itself is handed over unchanged.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

public class DelegatingSink implements Composer {
    private final Composer inner;

    public DelegatingSink(Composer composer) {
        this.inner = composer;
    }

    @Override
    public void compose(Rectangle2 rectangle, int[] pixels, Point2 firstPoint, Point2 secondPoint) {
        this.inner.compose(rectangle.copy(), pixels, firstPoint.copy(), secondPoint.copy());
    }
}
