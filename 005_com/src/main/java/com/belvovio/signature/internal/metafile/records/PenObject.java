/*
 * BoundedRecord subtype pairing a pen handle with a Pen log pen, both with getters and setters.
 * toString, equals and hashCode extend the superclass results with these two fields in the same
 * order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Pen;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class PenObject extends BoundedRecord
{
    private long penHandle;
    private Pen logPen;

    public PenObject(MetaRecord source)
    {
        super(source);
    }

    public final long getPenHandle()
    {
        return penHandle;
    }

    public final void setPenHandle(long value)
    {
        penHandle = value;
    }

    public final Pen getLogPen()
    {
        return logPen;
    }

    public final void setLogPen(Pen value)
    {
        logPen = value;
    }

    @Override
    public String toString()
    {
        // Reads the fields through the getters, so the text matches what getPenHandle and
        // getLogPen return.
        return StringUtils.format("{0}, IhPen: {1}, LogPen: {2}",
                super.toString(),
                getPenHandle(),
                getLogPen());
    }

    protected final boolean equalsPen(PenObject another)
    {
        // logPen compares null-safely through ObjectHelper.objectEquals; handles compare by value.
        return super.equalsRecord(another)
                && penHandle == another.penHandle
                && ObjectHelper.objectEquals(logPen, another.logPen);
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
        return equalsPen((PenObject) obj);
    }

    @Override
    public int hashCode() {
        // Example: super hash 1, handle 0 and a null logPen give ((397^0)*397)^0 = 157609.
        return (((super.hashCode() * 397) ^ ((int) penHandle)) * 397) ^ (logPen != null ? logPen.hashCode() : 0);

    }
}
