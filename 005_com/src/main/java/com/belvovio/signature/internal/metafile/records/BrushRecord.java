/*
 * Adds a single Rectangle2 field named brush to ExtRecord. It is set after construction from a
 * MetaRecord and takes part in equality and hashing together with the base class state.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class BrushRecord extends ExtRecord {
    private Rectangle2 brush;

    public BrushRecord(MetaRecord record) {
        super(record);
    }

    public final void setBrush(Rectangle2 value) {
        brush = value;
    }

    protected final boolean isEqualTo(BrushRecord record) {
        // The base class comparison runs first. The brush is then compared through
        // ObjectHelper.objectEquals, after the exact-type check in equals.
        return super.isEqualTo(record) && ObjectHelper.objectEquals(brush, record.brush);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.BrushRecord) obj);
    }

    @Override
    public int hashCode() {
        // Extends the base hash with the brush hash using the 397 multiply-xor step. A null brush
        // contributes 0.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (brush != null ? brush.hashCode() :
                0);
        return hashCode;
    }

}
