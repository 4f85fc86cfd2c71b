/*
 * Holds a metafile record made of a type code, a declared data size and the raw bytes. Equality
 * compares all three, with the bytes going through ArrayEquality.byteArrayEquals, and hashing
 * mixes the same three. toString shows only the type, named through MetafileDataType, and the
 * size.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.drawing.constants.MetafileDataType;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class Metafile extends MetafileBase {
    private long type;

    public final void setType(long value) {
        this.type = value;
    }

    /**
     * Stored as given; nothing here checks it against the length of data.
     */
    private long metafileDataSize;

    public final long getMetafileDataSize() {
        return this.metafileDataSize;
    }

    public final void setMetafileDataSize(long value) {
        this.metafileDataSize = value;
    }

    /**
     * The array reference itself is stored and returned, so a caller that edits the array after
     * setData changes this object's equality and hash.
     */
    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }


    protected final boolean equalsFields(Metafile data) {
        return this.type == data.type
                && this.metafileDataSize == data.metafileDataSize
                && ArrayEquality.byteArrayEquals(this.getData(), data.getData());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // An exact type match is needed before the cast.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsFields((Metafile) obj);
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, which keeps only its low 32 bits, so a type of 0x100000002
        // hashes like 2. Null data adds 0.
        return ((((int) this.type * 397) ^ ((int) this.metafileDataSize)) * 397)
                ^ ((this.getData() != null) ? SystemArray.wrap(this.getData()).hashCode() : 0);
    }

    @Override
    public String toString() {
        // The byte contents are left out of the text.
        return StringUtils.format("[Type: {0}, MetafileDataSize: {1}]", EnumUtils.formatEnum(MetafileDataType.class, this.type), this.metafileDataSize);
    }
}
