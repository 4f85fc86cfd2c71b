package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.StringUtils;

//
// <summary>
//Base Offset Record</summary>
//
public class OffsetRecord extends MetaRecord {
    //
    // The offset point.
    //
    private ColorAttribute offset;

    //
    // <summary>
    //Initializes a new instance of the OffsetRecord class.</summary>
    //
    public OffsetRecord(MetaRecord record) {
        // This class derives directly from MetaRecord. The offset stays null until setOffset runs.
        super(record);
    }

    //
    // <summary>
    //Gets the offset point.</summary>
    //
    public final ColorAttribute getOffset() {
        return offset;
    }

    //
    // <summary>
    //Sets the offset point.</summary>
    //
    public final void setOffset(ColorAttribute value) {
        offset = value;
    }

    //
    // <summary>
    //Returns a <see cref="T:System.String"/> that represents this instance.</summary>
    // <returns>
    // A <see cref="T:System.String"/> that represents this instance.
    // </returns>
    //
    @Override
    public String toString() {
        return StringUtils.format("{0}, Offset: {1}", super.toString(), getOffset());
    }

    protected final boolean equalsFields(OffsetRecord other) {
        // Base fields are compared first, then the offset. Keep this in step with hashCode.
        return super.equalsFields(other) && ObjectHelper.objectEquals(offset, other.offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Runtime types must match exactly, so a subclass instance is never equal and the cast
        // below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsFields((OffsetRecord) obj);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null offset contributes 0. Otherwise the step is (result * 397) ^ offset.hashCode().
        return result * 397 ^ (this.offset != null ? this.offset.hashCode() : 0);
    }
}
