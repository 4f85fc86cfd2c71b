/*
 * Describes a polyline as bounds, a flags word and an array of PointF values, and extends
 * MetaRecord directly rather than ExtRecord as the polygon record does. Equality and hashing add
 * these three fields to the parent's, in the same order.
 */
package com.belvovio.signature.internal.metafile.records;

public class PolylineRecord extends MetaRecord {
    public PolylineRecord(MetaRecord record) { super(record);}

    public final void setBounds(com.belvovio.signature.internal.imaging.structures.Rectangle2 value) { bounds = value; }

    private com.belvovio.signature.internal.imaging.structures.Rectangle2 bounds;

    public final long getFlags() { return flags; }

    public final void setFlags(long value) { flags = value; }

    private long flags;

    /**
     * Stores the array reference exactly as passed, even null; hashCode maps a null array to 0.
     */
    public final void setPointsShort(com.belvovio.signature.internal.imaging.structures.PointF[] value) { pointsShort = value; }

    private com.belvovio.signature.internal.imaging.structures.PointF[] pointsShort;

    protected final boolean equalsFields(PolylineRecord other) {
        // Points are compared through ArrayEquality.objectArrayEquals, after bounds through
        // ObjectHelper.objectEquals and flags through ==.
        return super.equalsFields(other) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(bounds, other.bounds) && flags == other.flags && com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality.objectArrayEquals(pointsShort, other.pointsShort);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((PolylineRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        result = (result * prime) ^ (bounds != null ? bounds.hashCode() : 0);
        // Only the low 32 bits of flags count, because the long is cast to int before the XOR.
        result = (result * prime) ^ (int)flags;
        result = (result * prime) ^ (pointsShort != null ?
        com.belvovio.signature.internal.core.lib.shared.ms.System.Arrays.asList((pointsShort)).hashCode() : 0);
        return result;
    }
}
