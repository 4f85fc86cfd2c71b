/*
 * Holds a curve's points, a separate point count and a tension value for type code 16407, together
 * with two queries on flags 14 and 11. The count is stored independently of the array length.
 * Equality, hashing and text output all take the count, the array and the tension into account.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class CurveRecord
    extends ObjectRecord2 {
    private PointBase[] points;
    private int pointCount;
    private float tension;

    public CurveRecord() {
        super();
        setType((short) 16407);
    }

    public CurveRecord(MetafileRecord source) {
        super(source);
    }

    public final boolean isIntPoints() {
        return hasFlag(14);
    }

    public final boolean isBytePoints() {
        return hasFlag(11);
    }

    public final void setTension(float value) {
        tension = value;
    }

    public final int getPointCount() {
        return pointCount;
    }

    public final void setPointCount(int value) {
        // Nothing ties this value to points.length, so callers keep the two consistent; equals
        // compares them separately.
        pointCount = value;
    }

    public final void setPoints(PointBase[] value) {
        points = value;
    }

    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        sb.appendString("[");

        // The point array must be set before toString is called, because the loop dereferences it;
        // each point is followed by ", ", so two points print as [p1, p2, ].
        for (PointBase point : points) {
            sb.appendObject(point);
            sb.appendString(", ");
        }
        sb.appendString("]");

        return StringUtils
            .format("{0}, Tension: {1}, Count: {2}, PointData: {3}", super.toString(), tension, pointCount, sb);
    }

    protected final boolean isEqualTo(CurveRecord other) {
        // Tension is compared first with DoubleUtils.floatEquals, then the count, then the arrays
        // through ArrayEquality.objectArrayEquals, stopping at the first mismatch.
        return DoubleUtils.floatEquals(tension, other.tension)
            && pointCount == other.pointCount
            && ArrayEquality.objectArrayEquals(points, other.points);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isEqualTo((CurveRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null point array contributes 0; otherwise the array is wrapped by SystemArray and its
        // hash is XORed in after the 397 mixing of tension and count.
        return (DoubleUtils.floatHashCode(tension) * 397 ^ pointCount) * 397 ^
            (points != null ? SystemArray.wrap(points).hashCode() : 0);
    }
}
