/*
 * Captures an origin, a direction target and the bounds that the Offset's getNormal returns for
 * that direction; create picks the compound subclass for closed shapes.
 */
package com.belvovio.signature.internal.c.a.s.i.path;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.CompoundAlignment;
import com.belvovio.signature.internal.c.a.s.i.pathalignment.Offset;

import java.util.List;

public class MarginData {
    public BoundsRect bounds;
    public PointF origin;
    public PointF target;

    protected MarginData(Offset shape, PointF origin, PointF target) {
        this.origin = origin;
        // The direction's x and y, not the origin, choose the bounds.
        BoundsRect bounds = shape.getNormal(target.getX(), target.getY());
        this.bounds = bounds;
        this.target = target;
    }

    public boolean isCompound() {
        return false;
    }

    public List<MarginData> getCompoundMargins() {
        // Callers check isCompound first; CompoundMarginData overrides this.
        throw new UnsupportedOperationException("Not CompoundMarginData does not support CompoundMargins");
    }

    public static MarginData create(Offset shape, float x1, float y1, float x2, float y2) {
        return create(shape, new PointF(x1, y1), new PointF(x2, y2));
    }

    public static MarginData create(Offset shape, PointF origin, PointF target) {
        // A closed shape must be a CompoundAlignment, or the cast throws ClassCastException; open
        // shapes get a plain instance.
        return shape.isClosed() ? new CompoundMarginData((CompoundAlignment) shape, origin,
                target) : new MarginData(shape, origin, target);
    }
}
