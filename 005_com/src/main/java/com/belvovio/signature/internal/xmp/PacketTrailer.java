/*
 * Models the closing xpacket processing instruction of an XMP packet, whose only state is a
 * writable flag. getXmlValue renders that flag as end='w' or end='r'. Both equals and hashCode
 * depend on the flag alone, so two trailers with the same flag compare equal and hash alike.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.api.impl.internal.environment.BooleanHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.TypeHelper;

public final class PacketTrailer implements XmpValue {
    private boolean writable;

    public PacketTrailer(boolean writable) {
        setWritable(writable);
    }

    /**
     * Defaults to read-only, so the trailer renders as end='r'.
     */
    public PacketTrailer() {
        this(false);
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    @Override
    public String getXmlValue() {
        return StringHelper.format("<?{0} end='{1}'?>", new Object[]{"xpacket", isWritable() ? "w" : "r"});
    }

    public boolean equalsWritable(PacketTrailer other) {
        if (other == null)
            return false;
        return BooleanHelper.areEqual(isWritable(), other.isWritable());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (ArrayHelper.referenceEquals(this, obj))
            return true;
        // The class is final, so once the runtime types match, obj is a PacketTrailer when it is
        // cast on the next line.
        if (ArrayHelper.getType(this) != ArrayHelper.getType(obj))
            return false;
        return equalsWritable(TypeHelper.castAs(obj, PacketTrailer.class));
    }

    @Override
    public int hashCode() {
        // Hashes a fixed tag concatenated with the boxed flag, which keeps this consistent with
        // equals.
        return StringHelper.concat(new Object[]{"XMpTrailer", TypeHelper.box(Boolean.valueOf(isWritable()))}).hashCode();
    }
}
