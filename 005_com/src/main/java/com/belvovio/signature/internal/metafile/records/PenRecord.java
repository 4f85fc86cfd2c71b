/*
 * Extends MetaRecord directly with one Rectangle2 field named brush, filled by setBrush after the
 * record is built from another MetaRecord. Equality combines MetaRecord's equalsRecord with the
 * brush, and the hash folds in the brush the same way.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class PenRecord extends MetaRecord {
    private Rectangle2 brush;

    public PenRecord(MetaRecord record) {
        super(record);
    }

    public final void setBrush(Rectangle2 value) {
        brush = value;
    }

    protected final boolean isEqualTo(PenRecord record) {
        // Uses MetaRecord's equalsRecord for the inherited state because PenRecord sits directly
        // on MetaRecord.
        return super.equalsRecord(record) && ObjectHelper.objectEquals(brush, record.brush);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return isEqualTo((com.belvovio.signature.internal.metafile.records.PenRecord) obj);
    }

    @Override
    public int hashCode() {
        // A null brush folds in as 0, so any change to how brush is compared must keep this in
        // step.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (brush != null ? brush.hashCode() :
                0);
        return hashCode;
    }

}
