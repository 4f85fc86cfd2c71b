/*
 * Extends a CommentRecord with two long offsets and an array of MetafileBase polygons. It is built
 * from an existing CommentRecord, whose data size it carries over. Equality and hashing combine
 * the comment-record state with the offsets and the polygon array.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.metafile.core.MetafileBase;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;

public class PolygonRecord extends CommentRecord {
    public final void setOffsetX(long value) {
        offsetX = value;
    }

    private long offsetX;
    public final void setOffsetY(long value) {
        offsetY = value;
    }

    private long offsetY;
    private MetafileBase[] polygons;

    /**
     * After the base constructor, the source's data size is copied explicitly with setDataSize, so
     * the new record reports the same size as the comment record it wraps.
     */
    public PolygonRecord(CommentRecord record) {
        super(record);
        setDataSize(record.getDataSize());
    }

    protected final boolean isEqualTo(PolygonRecord otherRecord) {
        // The polygon arrays are compared through ArrayEquality.objectArrayEquals rather than by
        // reference, after the base comparison and the two offsets.
        return super.isEqualTo(otherRecord) && offsetX == otherRecord.offsetX && offsetY == otherRecord.offsetY &&
                ArrayEquality.objectArrayEquals(polygons, otherRecord.polygons);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.PolygonRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Only the low 32 bits of each offset reach the hash.
        hashCode = (hashCode * 397) ^ (int) offsetX;
        hashCode = (hashCode * 397) ^ (int) offsetY;
        // The array is wrapped with SystemArray.wrap before hashing, and a null array contributes
        // 0.
        hashCode = (hashCode * 397) ^ (polygons != null ?
                SystemArray.wrap(polygons).hashCode() : 0);
        return hashCode;
    }
}
