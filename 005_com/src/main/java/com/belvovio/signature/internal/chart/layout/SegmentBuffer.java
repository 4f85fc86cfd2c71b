/*
 * Buffers path segments and later draws them in one pass. Segments are laid side by side
 * horizontally, each keeping its own y and size, and the buffer then empties itself. pending is
 * true from the first accepted segment until a completed draw.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

final class SegmentBuffer {
    private GenericList<PathSegment> segments = new GenericList<PathSegment>();

    private boolean pending = false;

    public final void addSegment(PathSegment segment) {
        if (segment == null) {
            return;
        }

        if (segments.size() < 1) {
            // Only the add that makes an empty buffer non-empty sets the flag.
            pending = true;
        }

        segments.addItem(segment);
    }

    public final void drawSegments(ElementRenderer renderer, LineLayout element, boolean mirrored) {
        // These early returns keep the buffered segments and the pending flag for a later call.
        if (element == null) {
            return;
        }

        if (renderer == null) {
            return;
        }

        if (segments.size() < 1) {
            return;
        }

        // Segments are drawn last to first, starting at the first segment's left edge (right edge when mirrored).
        float x = segments.get_Item(0).getTransform().getX();
        if (mirrored) {
            x = segments.get_Item(0).getTransform().getX() + segments.get_Item(0).getTransform().getWidth();
        }

        // Example: a first segment at x 5 with width 10 and a second with width 20. Unmirrored,
        // the second is drawn at 5 and the first at 25. Mirrored, x starts at 15, so the second is
        // drawn at -5 and the first at -15.
        for (int i = segments.size(); i > 0; ) {
            PathSegment segment = segments.get_Item(--i);
            if (mirrored) {
                x -= segment.getTransform().getWidth();
            }

            FloatRectangle r =
                new FloatRectangle(new PointF(x, segment.getTransform().getY()), segment.getTransform().getSize().copy());
            element.draw(renderer, segment.getShape(), r.copy(), segment.getFill());
            if (mirrored == false) {
                x += segment.getTransform().getWidth();
            }
        }

        segments.clear();
        this.pending = false;
    }

    public final boolean isPending() {
        return pending;
    }
}
