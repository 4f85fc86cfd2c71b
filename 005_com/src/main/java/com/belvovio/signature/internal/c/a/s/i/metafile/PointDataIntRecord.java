/*
 * Holds an array of points with a separately stored int count for type code 16409, plus queries on
 * flags 14 and 11. The count and the array are set independently, and equality, hashing and text
 * output each use both.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PointDataIntRecord
    extends ObjectRecord2 {
    private PointBase[] points;
    private int pointCount;

    public PointDataIntRecord() {
        super();
        setType((short) 16409);
    }

    public PointDataIntRecord(MetafileRecord source) {
        super(source);
    }

    public final boolean isWidePoints() {
        return hasFlag(14);
    }

    public final boolean isNarrowPoints() {
        return hasFlag(11);
    }

    public final int getPointCount() {
        return pointCount;
    }

    public final void setPointCount(int value) {
        // This value is not checked against points.length, and equals treats a differing count as
        // unequal even when the arrays match.
        pointCount = value;
    }

    public final void setPoints(PointBase[] value) {
        points = value;
    }

    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        sb.appendString("[");
        // points must be non-null here; each entry is printed through appendObject and followed by
        // ", ", so one point prints as [p1, ].
        for (PointBase point : points) {
            sb.appendObject(point);
            sb.appendString(", ");
        }

        sb.appendString("]");
        return StringUtils.format("{0}, Count: {1}, PointData: {2}", super.toString(), pointCount, sb);
    }

    protected final boolean isEqualTo(PointDataIntRecord other) {
        // The count check short-circuits, so the arrays are compared through
        // ArrayEquality.objectArrayEquals only when the counts agree.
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
        return isEqualTo((PointDataIntRecord) obj);
    }

    @Override
    public int hashCode() {
        // With a count of 2 the first term is 794, which is XORed with the wrapped array's hash,
        // or with 0 when no array is set.
        return pointCount * 397 ^ (points != null ? SystemArray.wrap(points).hashCode() : 0);
    }
}
