/*
 * Holds a point as two long coordinates on top of the inherited record state. Equality requires an
 * identical runtime type, matching inherited fields through equalsFields, and equal x and y.
 * hashCode mixes the inherited hash with both coordinates.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PointRecord2 extends ContextRecord {
    private long x;
    private long y;

    public PointRecord2() {
        this.setType((short) 16413);
    }

    public PointRecord2(MetafileRecord source) {
        super(source);
    }

    public final long getX() {
        return x;
    }
    public final void setX(long value0) {
        x = value0;
    }

    public final long getY() {
        return y;
    }
    public final void setY(long value0) {
        y = value0;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, X: {1}, Y: {2}", super.toString(), this.getX(), this.getY());
    }

    protected final boolean isPayloadEqual(PointRecord2 other) {
        return super.equalsFields(other) && this.getX() ==  other.getX() && this.getY() ==  other.getY();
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

        return this.isPayloadEqual((PointRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // Each coordinate is cast to int, keeping its low 32 bits. x = 4294967297 therefore
        // contributes 1, the same as x = 1. The steps are: the inherited hash times 397, XOR x,
        // times 397, XOR y.
        return ((super.hashCode() * 397) ^ (int)this.getX()) * 397 ^ (int)this.getY();
    }
}
