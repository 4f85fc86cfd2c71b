/*
 * BoundedRecord subtype pairing a brush handle with a Brush2 log brush, both set after
 * construction. toString, equals and hashCode each extend the superclass result with these two
 * fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Brush2;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class BrushObject extends BoundedRecord
{
    private long brushHandle;
    private Brush2 logBrush;

    public BrushObject(MetaRecord source)
    {
        super(source);
    }

    public final void setBrushHandle(long value)
    {
        brushHandle = value;
    }

    public final void setLogBrush(Brush2 value)
    {
        logBrush = value;
    }

    @Override
    public String toString()
    {
        // Placeholder {0} receives the superclass text, so this output always starts with it.
        return StringUtils.format("{0}, IhBrush: {1}, LogBrush: {2}",
                super.toString(),
                brushHandle,
                logBrush);
    }

    protected final boolean equalsBrush(BrushObject another)
    {
        // Handles compare by value; logBrush compares null-safely, so two records with no brush
        // set count as equal.
        return super.equalsRecord(another)
                && brushHandle == another.brushHandle
                && ObjectHelper.objectEquals(logBrush, another.logBrush);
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
        return equalsBrush((BrushObject) obj);
    }

    @Override
    public int hashCode() {
        // Same 397 multiply-and-XOR chain as the other records: the handle cast to int, then
        // logBrush's hash, or 0 when it is null.
        return (((super.hashCode() * 397) ^ ((int) brushHandle)) * 397)
                ^ (logBrush != null ? logBrush.hashCode() : 0);

    }
}
