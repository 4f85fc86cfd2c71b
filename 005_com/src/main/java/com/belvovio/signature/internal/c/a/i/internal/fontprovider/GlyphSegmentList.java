/*
 * Stores glyph outline points in order, turning each relative offset into a scaled value and a
 * running absolute position. addSegment is the only way to add points. getSegment returns null for
 * any index outside the list, which lets callers step one past either end.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.collections.ObjectIterator;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.shaded.library.engine.system.collections.Generic.Collection2;
import com.belvovio.signature.internal.shaded.library.engine.system.collections.Generic.Enumerator;
import com.belvovio.signature.internal.shaded.library.engine.system.collections.Generic.ObjectList;

import java.util.Iterator;

class GlyphSegmentList implements Collection2<PathPoint> {
    private final ObjectList<PathPoint> segments = new ObjectList();

    /**
     * Multiplier applied before UnitConverter.pointsToTwips; it is 1 by default.
     */
    private final float scale;
    /**
     * Running sums of the converted offsets. They are never reset, so every point's absolute
     * position depends on all points added before it.
     */
    private int accumulatedX;
    private int accumulatedY;

    public GlyphSegmentList() {
        this(1f);
    }

    public GlyphSegmentList(float scale) {
        this.scale = scale;
    }

    public PathPoint getSegment(int index) {
        if (index >= 0 && index < this.segments.size()) {
            return this.segments.get_Item(index);
        } else {
            return null;
        }
    }

    public void addSegment(int x, int y, boolean onCurve, boolean implicit) {
        int dx = UnitConverter.pointsToTwips(x * this.scale);
        int dy = UnitConverter.pointsToTwips(y * this.scale);
        // Example with scale 1: adding (10, 0) and then (5, 3) puts the second point at the
        // converted 10 plus the converted 5 in X.
        this.accumulatedX += dx;
        this.accumulatedY += dy;
        PathPoint cur = new PathPoint(dx, dy, this.accumulatedX, this.accumulatedY, onCurve, implicit);
        // A point is dropped when both it and the previous point are flagged end of contour, yet
        // the running sums have already moved by its offset.
        if (this.getLastSegment() != null && this.getLastSegment().isEndOfContour()
                && cur.isEndOfContour()) {
            return;
        }
        this.segments.addItem(cur);
    }

    public int getSegmentCount() {
        return this.segments.size();
    }

    private PathPoint getLastSegment() {
        return this.getSegment(this.segments.size() - 1);
    }

    @Override
    public Enumerator<PathPoint> getGenericEnumerator() {
        return this.segments.getEnumerator();
    }

    @Override
    public ObjectIterator getObjectIterator() {
        return this.getGenericEnumerator();
    }

    @Override
    public Iterator<PathPoint> iterator() {
        return this.getGenericEnumerator();
    }
}
