/*
 * Brush record that carries a tension, a point count and an array of points, and reads flags 14
 * and 11 as the compressed and relative states. Tension has a setter but is read only by toString,
 * equals and hashCode. equals requires the same ObjectHelper.getType, then the base brush
 * comparison, a float comparison of tension, the count, and an element-by-element comparison of
 * the points.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Brush record with a tension, a point count and point data.
 */
public class TextMatrixWriter extends BrushRecord {
    private float tension;
    /**
     * Stored apart from pointData; nothing here checks it against the array's length.
     */
    private int count;
    private PointBase[] pointData;

    public TextMatrixWriter()
    {
        setType((short) 16406);
    }

    public TextMatrixWriter(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    public final boolean isCompressed() {
        return hasFlag(14);
    }

    public final boolean isRelative() {
        return hasFlag(11);
    }

    public final void setTension(float value) {
        this.tension = value;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final PointBase[] getPointData()
    {
        return this.pointData;
    }

    public final void setPointData(PointBase[] value) {
        this.pointData = value;
    }

    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendString("[");
        // Each point is followed by ", ", so the closing bracket comes after a trailing separator.
        for (PointBase point : getPointData()) {
            builder.appendObject(point);
            builder.appendString(", ");
        }

        builder.appendString("]");

        return StringUtils.format("{0}, Tension: {1}, Count: {2}, PointData: {3}", super.toString(), tension, count, builder);
    }

    protected final boolean fieldsEqual(TextMatrixWriter other) {
        // Tension is compared through DoubleUtils.floatEquals rather than with ==.
        return super.equalsBrushRecord(other)
                && DoubleUtils.floatEquals(tension, other.tension)
                && count == other.count
                && ArrayEquality.objectArrayEquals(pointData, other.pointData);
    }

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

        return fieldsEqual((TextMatrixWriter) obj);
    }

    public int hashCode() {
        final int prime = 397;
        // Starts from the brush id instead of super.hashCode, then folds in tension, count and the
        // points with the multiplier 397; a null array adds 0.
        int hashCode = getBrushId();
        hashCode = hashCode * prime ^ DoubleUtils.hashFloat(tension);
        hashCode = hashCode * prime ^ count;
        hashCode = hashCode * prime ^ (pointData != null ? SystemArray.wrap(pointData).hashCode() : 0);

        return hashCode;
    }
}
