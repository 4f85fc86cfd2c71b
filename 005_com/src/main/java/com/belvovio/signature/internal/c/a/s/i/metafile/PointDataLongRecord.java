/*
 * Holds an array of points with a separately stored long count for type code 16397, plus queries
 * on flags 14 and 11. The count and the array are set independently, and equality, hashing and
 * text output each use both. The array is also readable through getPoints.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PointDataLongRecord
    extends ObjectRecord2 {
    private PointBase[] points;
    private long pointCount;

    public PointDataLongRecord() {
        super();
        setType((short) 16397);
    }

    public PointDataLongRecord(MetafileRecord source) {
        super(source);
    }

    public final boolean isIntPoints() {
        return hasFlag(14);
    }

    public final boolean isBytePoints() {
        return hasFlag(11);
    }

    public final long getPointCount() {
        return pointCount;
    }

    public final void setPointCount(long value) {
        // The count is kept as a long and is not checked against the array length.
        pointCount = value;
    }

    public final PointBase[] getPoints() {
        return points;
    }

    public final void setPoints(PointBase[] value) {
        points = value;
    }

    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        sb.appendString("[");
        // The loop goes through getPoints(), so the array must be set before toString is called;
        // each point is followed by ", ".
        for (PointBase point : getPoints()) {
            sb.appendObject(point);
            sb.appendString(", ");
        }
        sb.appendString("]");

        return StringUtils.format("{0}, Count: {1}, PointData: {2}", super.toString(), pointCount, sb);
    }

    protected final boolean isEqualTo(PointDataLongRecord other) {
        // The full 64-bit counts must match before the arrays are compared with
        // ArrayEquality.objectArrayEquals.
        return pointCount == other.pointCount && ArrayEquality.objectArrayEquals(points, other.points);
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
        return isEqualTo((PointDataLongRecord) obj);
    }

    @Override
    public int hashCode() {
        // The cast binds before the multiply, so only the low 32 bits of the count are used: a
        // count of 3 gives 1191, and so does 0x100000003.
        return ((int) pointCount * 397) ^ (points != null ? SystemArray.wrap(points).hashCode() : 0);
    }
}
