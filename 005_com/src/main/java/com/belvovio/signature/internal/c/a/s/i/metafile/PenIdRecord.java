/*
 * Holds a pen id for type code 16405 and keeps it within 0 to 63 when read through its low 32
 * bits. Equality and hashing rest on that id alone.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PenIdRecord
    extends ObjectRecord2 {
    private long penId;

    public PenIdRecord() {
        super();
        setType((short) 16405);
    }

    public PenIdRecord(MetafileRecord source) {
        super(source);
    }

    public final void setPenId(long value) {
        // the id is compared as an unsigned 32-bit value
        if ((value & 0xffffffffL) > 63L) {
            throw new ArgumentOutOfRangeException2("value");
        }

        penId = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, PenId: {1}", super.toString(), penId);
    }

    protected final boolean isEqualTo(PenIdRecord other) {
        return penId == other.penId;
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
        return isEqualTo((PenIdRecord) obj);
    }

    @Override
    public int hashCode() {
        // The long is narrowed to its low 32 bits, so ids that differ only above bit 31 hash
        // alike.
        return (int) penId;
    }
}
