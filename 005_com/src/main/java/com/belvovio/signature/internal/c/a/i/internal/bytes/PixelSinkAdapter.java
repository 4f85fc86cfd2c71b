/*
 * Adapts a pixel filler to the composer interface. Each compose call passes only the rectangle and
 * the pixel array to fillPixels and ignores both points.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

public class PixelSinkAdapter implements Composer {
    private final PixelFiller delegate;

    public PixelSinkAdapter(PixelFiller pixelFiller) {
        this.delegate = pixelFiller;
    }

    @Override
    public void compose(Rectangle2 rectangle, int[] pixels, Point2 firstPoint, Point2 secondPoint) {
        this.delegate.fillPixels(rectangle, pixels);
    }
}
