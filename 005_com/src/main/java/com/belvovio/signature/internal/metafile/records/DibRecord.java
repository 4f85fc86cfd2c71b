/*
 * AbstractRecord subtype holding a bounds rectangle, a colour-usage value and raw bitmap bytes,
 * all written through setters after construction from a source record. Equality and hashing
 * combine the superclass result with these three fields in declaration order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;

public class DibRecord extends AbstractRecord
{
    private Rectangle2 bounds;
    private long colorUsage;
    private byte[] bits;

    public DibRecord(MetaRecord source)
    {
        super(source);
    }

    public final void setBounds(Rectangle2 value)
    {
        bounds = value;
    }

    public final void setColorUsage(long value)
    {
        colorUsage = value;
    }

    /**
     * The array reference is kept as passed, so changing the array afterwards alters this record's
     * equality and hash.
     */
    public final void setBits(byte[] value)
    {
        bits = value;
    }

    protected final boolean equalsDib(DibRecord another)
    {
        // bounds compares null-safely, colorUsage by value, and bits through
        // ArrayEquality.byteArrayEquals.
        return super.equalsRecord(another)
                && ObjectHelper.objectEquals(bounds, another.bounds)
                && colorUsage == another.colorUsage
                && ArrayEquality.byteArrayEquals(bits, another.bits);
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
        return equalsDib((DibRecord) obj);
    }

    @Override
    public int hashCode() {
        // Fields enter in the order bounds, colorUsage, bits; a null bounds or bits adds 0 at its
        // step.
        return (((((super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0)) * 397)
                ^ ((int) colorUsage)) * 397)
                ^ (bits != null ? SystemArray.wrap(bits).hashCode() : 0);
    }
}
