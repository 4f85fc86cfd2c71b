/*
 * BaseRecord3 subtype that adds one brush handle, written only through its setter, to the
 * superclass's equality and hash.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;

public class BrushHandleRecord extends BaseRecord3
{
    private long brushHandle;

    public BrushHandleRecord(MetaRecord source)
    {
        super(source);
    }

    public final void setBrushHandle(long value)
    {
        brushHandle = value;
    }

    protected final boolean equalsBrushHandle(BrushHandleRecord another)
    {
        return super.equalsRecord(another)
                && brushHandle == another.brushHandle;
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
            // An exact type match is required, and this also keeps the cast below from failing.
            return false;
        }
        return equalsBrushHandle((BrushHandleRecord) obj);
    }

    @Override
    public int hashCode() {
        // Example: a super hash of 1 and handle 5 give (1*397)^5 = 392; the (int) cast drops the
        // handle's upper 32 bits.
        return ((super.hashCode() * 397) ^ ((int) brushHandle));
    }
}
