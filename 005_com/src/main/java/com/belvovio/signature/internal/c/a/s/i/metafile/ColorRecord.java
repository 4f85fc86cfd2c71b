/*
 * Carries one ArgbColor as the record's payload and gives the record value semantics. Equality and
 * hashing depend only on that color, and toString appends it after the inherited text.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.ArgbColor;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ColorRecord extends ObjectRecord2 {
    private ArgbColor color;

    public ColorRecord() {
        // A record built from scratch gets this type code stamped here; the constructor that takes
        // a source leaves the type to MetafileRecord.
        this.setType((short) 16393);
    }

    public ColorRecord(MetafileRecord source) {
        super(source);
    }

    public final void setColor(ArgbColor value0) {
        color = value0;
    }

    @Override
    public String toString() {
        return StringUtils.format("[{0}, Color: {1}]", super.toString(), this.color);
    }

    protected final boolean isPayloadEqual(ColorRecord other) {
        return ObjectHelper.objectEquals(this.color, other.color);
    }

    /**
     * An object of any other runtime type is never equal, subclasses included, because getType
     * must match exactly. Past that check, only the color is compared.
     */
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

        return this.isPayloadEqual((ColorRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // A null color hashes to 0 instead of throwing.
        return (this.color != null) ? this.color.hashCode() : 0;
    }
}
