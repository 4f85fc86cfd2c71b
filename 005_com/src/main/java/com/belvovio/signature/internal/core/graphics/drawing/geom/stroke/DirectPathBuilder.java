/*
 * Sends forward line, quad and cubic calls straight to the target, while reversed pieces still
 * collect in secondary lists. close replays the current segment's secondary list backwards, drops
 * all segments and closes the path.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import com.belvovio.signature.internal.core.graphics.drawing.geom.curves.FillFormat;

public class DirectPathBuilder extends AbstractPathBuilder {
    public DirectPathBuilder(float tolerance, FillFormat target, int startType, int endType, int sampleType) {
        super(tolerance, target, startType, endType, sampleType);
    }

    @Override
    public void lineTo(float x, float y) {
        target.moveTo(x, y);
    }

    @Override
    public void lineToReversed(float x, float y) {
        target.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        target.quadTo(x2, y2, x3, y3);
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        target.curveTo(x2, y2, x3, y3, x4, y4);
    }

    @Override
    public void close() {
        if (!segments.isEmpty()) {
            // Only the newest segment's secondary list is replayed; clear() then drops every
            // segment, including any earlier ones.
            drainSecondary(currentSegment());
            segments.clear();
        }

        target.closePath();
    }

    /**
     * Forward pieces already went to the target, so there is nothing to drain here.
     */
    @Override
    protected void drainPrimary(StrokeBuffer stroke) {
    }
}
