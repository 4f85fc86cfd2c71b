/*
 * Record whose only payload is the inherited brush id. Its type code is set when it is built from
 * scratch. Two instances of exactly this type are equal when their brush ids match.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class LongRecord extends BrushRecord {
    public LongRecord() {
        this.setType((short) 16404);
    }

    public LongRecord(MetafileRecord source) {
        super(source);
    }

    @Override
    public String toString() {
        // Formats nothing of its own and returns the inherited text unchanged.
        return StringUtils.format("{0}", super.toString());
    }

    protected final boolean isPayloadEqual(LongRecord other) {
        return this.getBrushId() ==  other.getBrushId();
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

        return this.isPayloadEqual((LongRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // The brush id itself is the hash, so two records with brush id 3 are equal and both hash
        // to 3.
        return this.getBrushId();
    }
}
