/*
 * Carries a float translation, dx and dy, with a fixed type code for newly built records. Equality
 * and hashing depend only on these two values; inherited header fields take no part.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class OffsetRecord extends ShiftedFlagsRecord {
    private float dx;
    private float dy;

    public OffsetRecord() {
        this.setType((short) 16437);
    }

    public OffsetRecord(MetafileRecord source) {
        super(source);
    }

    public final void setDx(float value0) {
        dx = value0;
    }

    public final void setDy(float value0) {
        dy = value0;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, Dx: {1}, Dy: {2}", super.toString(), this.dx, this.dy);
    }

    protected final boolean isPayloadEqual(OffsetRecord other) {
        // Each float goes through DoubleUtils.areEqual rather than ==, so comparison follows that
        // helper's rules for float values.
        return DoubleUtils.areEqual(this.dx, other.dx) && DoubleUtils.areEqual(this.dy, other.dy);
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

        return this.isPayloadEqual((OffsetRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Combines the two float hashes as hashOf(dx) * 397 XOR hashOf(dy). If those hashes were 2
        // and 5, this gives 794 ^ 5 = 799. Swapping dx and dy generally changes the result.
        int hashCode = DoubleUtils.hashOf(this.dx);
        hashCode *= 397;
        return hashCode ^ DoubleUtils.hashOf(this.dy);
    }
}
