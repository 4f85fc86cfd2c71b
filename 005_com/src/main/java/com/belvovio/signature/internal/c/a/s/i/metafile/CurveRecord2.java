/*
 * Describes a curve drawn through a point array: an offset, a segment count, a tension, a point
 * count and the points themselves. A closed or open curve is told apart by a header flag, not by a
 * field. The setters fill the fields one by one, and toString, equals and hashCode read all five.
 * Equality ignores inherited header data and compares only these fields.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class CurveRecord2 extends ObjectRecord2 {
    private int offset4;
    private int numSegments;
    private float tension;
    private int count;
    private PointBase[] pointData;

    public CurveRecord2() {
        this.setType((short) 16408);
    }

    public CurveRecord2(MetafileRecord source) {
        super(source);
    }

    /**
     * Reads flag 14 through the inherited hasFlag; no field here stores this state.
     */
    public final boolean isClosed() {
        return this.hasFlag(14);
    }

    public final void setTension(float value0) {
        tension = value0;
    }

    public final void setOffset(int value0) {
        offset4 = value0;
    }

    public final void setNumSegments(int value0) {
        numSegments = value0;
    }

    public final int getCount() {
        return count;
    }
    public final void setCount(int value0) {
        count = value0;
    }

    public final void setPointData(PointBase[] value0) {
        pointData = value0;
    }

    @Override
    public String toString() {
        // Builds the bracketed point list by hand, putting ", " after every point, the last one
        // included. Two points p1 and p2 give "[p1, p2, ]" and an empty array gives "[]".
        ManagedStringBuilder joinedPoints = new ManagedStringBuilder();
        joinedPoints.appendString("[");
        for (PointBase point : this.pointData)
        {
            joinedPoints.appendObject(point);
            joinedPoints.appendString(", ");
        }

        joinedPoints.appendString("]");
        return StringUtils.format("{0}, Offset: {1}, NumSegments: {2}, Tension: {3}, Count: {4}, PointData: {5}", super.toString(), this.offset4, this.numSegments, this.tension, this.count, joinedPoints);
    }

    /**
     * Tension is compared with DoubleUtils.areEqual rather than ==, and the points with
     * ArrayEquality.objectArrayEquals. Each test short-circuits, so a mismatch in offset stops the
     * check before the arrays are walked.
     */
    protected final boolean isPayloadEqual(CurveRecord2 other) {
        return offset4 == other.offset4 && numSegments == other.numSegments && DoubleUtils.areEqual(tension, other.tension) && count == other.count && ArrayEquality.objectArrayEquals(pointData, other.pointData);
    }
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }

        return this.isPayloadEqual((CurveRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in the same order as isPayloadEqual: multiply the running value by 397,
        // then XOR in the next field. For example, offset 1 and 2 segments give 1*397 = 397, and
        // 397 ^ 2 = 399. A null point array adds 0.
        return (((((offset4 * 397) ^ (numSegments)) * 397) ^ (DoubleUtils.hashOf(tension))) * 397 ^ (count)) * 397 ^ ((this.pointData != null) ? SystemArray.wrap(pointData).hashCode() : 0);
    }
}
